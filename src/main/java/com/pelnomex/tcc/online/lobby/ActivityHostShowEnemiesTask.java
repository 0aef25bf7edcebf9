package com.pelnomex.tcc.online.lobby;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.session.Account;

/**
 * Same as MenuHostShowEnemiesTask for the ActivityHost path. It loads the enemies, lists them and sets
 * indexes 1 and 16.
 */
final class ActivityHostShowEnemiesTask
  implements Task
{
  final ContactSwitchButton owner;

  ActivityHostShowEnemiesTask(ContactSwitchButton paramTableLabel)
  {
    this.owner = paramTableLabel;
  }

  @Override
  public final void execute()
  {
    Account[] arrayOfSession = ContactService.loadContacts(false);

    this.owner.owner.showContacts(arrayOfSession);

    this.owner.owner.infoSprite.d(1);
    this.owner.owner.titleSprite.d(16);
  }
}

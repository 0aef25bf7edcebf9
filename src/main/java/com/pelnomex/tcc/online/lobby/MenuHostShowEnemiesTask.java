package com.pelnomex.tcc.online.lobby;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.session.Account;

/**
 * Lists the enemies, then sets the right button to index 1 and the title to 16. The next label
 * tap then takes the other branch, and the add button then shows message 6.
 */
final class MenuHostShowEnemiesTask
  implements Task
{
  final ContactSwitchButton owner;

  MenuHostShowEnemiesTask(ContactSwitchButton paramTableLabel)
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

package com.pelnomex.tcc.online.menu;

import com.pelnomex.tcc.online.net.AccountClient;
import com.pelnomex.tcc.online.net.MailService;
import com.pelnomex.tcc.online.session.Session;

final class LoadUserTask implements Runnable {

	final LobbyController owner;

	LoadUserTask(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void run() {
		Session user;
		// On null, the activity keeps its earlier duration, ping and deadline, and user stays
		// null.
		if((user = AccountClient.loadBasicUserInfo()) != null){
			owner.activity.getDataManager().setDuration(user.getDuration());
			owner.activity.getDataManager().setLastPing(user.getLastPing());
			owner.activity.getDataManager().setDeadline(user.getDeadline());
		}
		// Any exception from updateSession is discarded so that the summary below still runs.
		try{
		owner.chatPanel.updateSession(owner.activity.getDataManager());
		}catch(Exception e){
			
		}
		String userName = owner.activity.getDataManager().getHost();
		String balance = Long.toString(owner.activity.getDataManager().getDuration());
		boolean verified = owner.activity.getDataManager().isConnected();
		// The unread mail count is fetched at this point, each time the task runs.
		owner.room.showUserInfo(userName, balance,
				verified, 
				Integer.toString(MailService.getUnreadMailCount()));
	}

}

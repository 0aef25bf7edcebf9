package com.pelnomex.tcc.online.menu;

import com.pelnomex.tcc.online.net.AccountClient;
import com.pelnomex.tcc.online.net.MailService;
import com.pelnomex.tcc.online.session.Account;

final class LoadUserTask implements Runnable {

	final LobbyController owner;

	LoadUserTask(LobbyController controller) {
		super();
		this.owner = controller;
	}

	@Override
	public final void run() {
		Account user;
		// On null, the activity keeps its earlier money, wins and losses, and user stays
		// null.
		if((user = AccountClient.loadBasicUserInfo()) != null){
			owner.activity.getDataManager().setMoney(user.getMoney());
			owner.activity.getDataManager().setWins(user.getWins());
			owner.activity.getDataManager().setLosses(user.getLosses());
		}
		// Any exception from updateSession is discarded so that the summary below still runs.
		try{
		owner.chatPanel.updateSession(owner.activity.getDataManager());
		}catch(Exception e){
			
		}
		String userName = owner.activity.getDataManager().getName();
		String balance = Long.toString(owner.activity.getDataManager().getMoney());
		boolean verified = owner.activity.getDataManager().isMale();
		// The unread mail count is fetched at this point, each time the task runs.
		owner.room.showUserInfo(userName, balance,
				verified, 
				Integer.toString(MailService.getUnreadMailCount()));
	}

}

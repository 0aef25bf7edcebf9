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
			owner.activity.getActivity().setDuration(user.getDuration());
			owner.activity.getActivity().setLastPing(user.getLastPing());
			owner.activity.getActivity().setDeadline(user.getDeadline());
		}
		// Any exception from setUser is discarded so that the summary below still runs.
		try{
		owner.chatPanel.setUser(user);
		}catch(Exception e){
			
		}
		String userName = owner.activity.getActivity().getUserName();
		String balance = Long.toString(owner.activity.getActivity().getBalance());
		boolean verified = owner.activity.getActivity().isVerified();
		owner.activity.getActivity();
		// The unread mail count is fetched at this point, each time the task runs.
		owner.room.showSelectedServer(userName, balance,
				verified, 
				Integer.toString(MailService.getUnreadMailCount()));
	}

}

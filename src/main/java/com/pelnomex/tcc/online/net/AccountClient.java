package com.pelnomex.tcc.online.net;

import android.app.Activity;
import android.os.Build;

import com.app.util.Analytics;
import com.app.util.PhoneInfo;
import com.app.util.UrlTemplate;
import com.a.d.net.Message;
import com.a.d.net.SocketConnection;
import com.a.d.queue.MessageException;
import com.game.security.IntegrityException;
import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.Md5Util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public final class AccountClient
{
  public static Account loadBasicUserInfo()
  {
    try
    {
      Message request = new Message();
      request.setRequestId(String.valueOf(System.currentTimeMillis()));
      Message response = ServerConnection.currentClient.sendRequest("function_basic_user_info", "function_basic_user_info", request);
      if (response != null)
      {
        Vector info = response.getVector("vector_basic_user_info");
        Account account = new Account();
        account.setMoney(Integer.parseInt(info.get(0).toString()));
        account.setWins(Integer.parseInt(info.get(1).toString()));
        account.setLosses(Integer.parseInt(info.get(2).toString()));
        return account;
      }
      return null;
    }
    catch (Exception e)
    {
      return null;
    }
  }

	public static ClientSocket login(Account session, MenuHost activity) {
		ClientSocket client = null;
		Socket socket = null;
		try {
			socket = new Socket();
			try {
				socket.connect(new InetSocketAddress(System.getProperty("tcc.server.host", "203.0.113.10"), Integer.getInteger("tcc.server.port", 5811)),
						5000);
				client = new ClientSocket(socket);
				client.connect();
			} catch (IOException ex) {
				ex.printStackTrace();
				try {
					socket.close();
				} catch (IOException closeEx) {
				}
				activity.showError(new MessageException("ERR_NOCONNECT"));
				return null;
			}
			RoomRole.current = RoomRole.ROLE_PLAYER;

			Message request = new Message();
			request.setRequestId(String.valueOf(System.currentTimeMillis()));
			String md5;
			md5 = Md5Util.md5(session.getPassword());
			request.put("gamecode", "TCAOL");
			request.put("username", session.getName());
			request.put("password", md5);
			request.put("package", "com.imedia.tomcuaca.Processor.");
			request.put("user_version", "4");
			request.put("partner", "VNPAY");
			request.put("regday", getRegDay());
			Message response;
			response = client.sendRequest("login", "login", request);
			client.useShortTimeout();
			Vector vtPlayer = response.getVector("vtPlayer");
			if (response.getString("service_no") != null
					&& response.getString("service_no").length() >= 4) {
				UrlTemplate.template = response.getString("service_no");
				System.out.println("ServiceNo: " + UrlTemplate.template);
			}
			session.setUserId(vtPlayer.get(0).toString());
			if (vtPlayer.get(2).toString().equals("1"))
				session.setMale(true);
			else
				session.setMale(false);
			session.setMoney(Long.parseLong(vtPlayer.get(5).toString()));
			session.setWins(Long.parseLong(vtPlayer.get(6).toString()));
			session.setLosses(Long.parseLong(vtPlayer.get(7).toString()));
			session.setTitle(vtPlayer.get(8).toString());
			if (GameConfig.pendingList.size()==1)
			{
			Vector<String> events = response.getVector("vector_event");
			if (events != null && events.size() > 0) {
				GameConfig.pendingList.clear();
				for (int i = 0; i < events.size(); i++)
					GameConfig.pendingList.add(events.get(i));
				GameConfig.pendingList.add(activity.getString2(R.string.defaultEvent));
			}
			}
		} catch (Exception ex) {
			if (client != null) {
				client.close();
			}
			activity.showError(ex);
			return null;
		}
		client.setSessionId(session.getName());
		return client;
	}

  public static String changePassword(Account account, String newPassword)
  {
    String result = "ConnectFail";
    try
    {
      Message request = new Message();
      request.setRequestId(String.valueOf(System.currentTimeMillis()));
      String oldPasswordMd5 = Md5Util.md5(account.getPassword());
      String newPasswordMd5 = Md5Util.md5(newPassword);
      request.put("gamecode", "TCAOL");
      request.put("old_password", oldPasswordMd5);
      request.put("new_password", newPasswordMd5);
      request.put("package", "com.imedia.tomcuaca.Processor.");
      Message response = ServerConnection.currentClient.sendRequest("change_pass", "change_pass", request);
      result = response.getString("result").equals("false") ? "Wrong" : "Success";
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return result;
  }

  public static boolean register(Account account, Activity activity)
  {
    MenuHost menuHost = (MenuHost)activity;
    Socket socket = null;
    try
    {
      socket = new Socket(System.getProperty("tcc.server.host", "203.0.113.10"), Integer.getInteger("tcc.server.port", 5811));
      SocketConnection connection = new SocketConnection(socket);
      connection.connect();
      Message request = new Message();
      request.setRequestId(String.valueOf(System.currentTimeMillis()));
      String passwordMd5 = Md5Util.md5(account.getPassword());
      request.put("gamecode", "TCAOL");
      request.put("username", account.getName());
      request.put("password", passwordMd5);
      request.put("phone", account.getTitle());
      request.put("user_version", "4");
      new PhoneInfo(activity.getBaseContext());
      // device id built from the lengths of the build properties
      StringBuilder deviceId = new StringBuilder("89").append(Build.BOARD.length() % 10).append(Build.BRAND.length() % 10).append(Build.CPU_ABI.length() % 10).append(Build.DEVICE.length() % 10).append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10).append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10).append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10).append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10).append(Build.USER.length() % 10);
      request.put("device_id", deviceId.toString());
      request.put("partner", "VNPAY");
      if (account.isMale())
        request.put("sex", "1");
      else
        request.put("sex", "0");
      request.put("package", "com.imedia.tomcuaca.Processor.");
      Message response = connection.sendRequest("register", "register", request);
      if (response.getString("user_id") == null)
      {
        return false;
      }
      account.setUserId(response.getString("user_id"));
      return true;
    }
    catch (Exception e)
    {
      menuHost.showError(e);
      return false;
    }
    finally
    {
      if (socket != null)
      {
        try
        {
          socket.close();
        }
        catch (IOException closeException)
        {
          closeException.printStackTrace();
        }
      }
    }
  }

  private static String getRegDay()
  {
    String str1;
    try
    {
      str1 = Analytics.getTracker().getSecureValue("regday");
    }
    catch (IntegrityException localIntegrityException)
    {
      localIntegrityException.printStackTrace();
      str1 = null;
    }
    if ((str1 == null) || (str1.length() <= 0))
    {
      str1 = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
      Analytics.getTracker().putSecureValue("regday", str1);
    }
    return str1;
  }
}

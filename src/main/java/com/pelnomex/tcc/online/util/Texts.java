/*
 * Holds the game's display strings as static fields and gives static access to string resources
 * through a Resources object stored once by init. The strings come in two kinds: non-final fields,
 * which any code can reassign at run time, and final constants. Nothing here checks or formats the
 * strings; callers read the fields directly or go through the three lookup methods.
 */
package com.pelnomex.tcc.online.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Cac chuoi hien thi cua game (tieng Viet), va cach doc chuoi tu R.string.
 * init phai chay truoc getString/getText/get.
 */
public final class Texts {

	/**
	 * Null until init runs, so any lookup made before then throws NullPointerException. It is
	 * taken from the application context, not from the context passed in.
	 */
	private static Resources resources;

	public static void init(Context context, SingletonHolder holder) {
		resources = context.getApplicationContext().getResources();
	}

	/**
	 * Returns the plain string for the id and throws Resources.NotFoundException for an unknown
	 * id, as getText and get do.
	 */
	public static String getString(int resId) {
		return resources.getString(resId);
	}

	/**
	 * getText can return styled text; toString drops the styling and keeps only the characters.
	 */
	public static String getText(int resId) {
		return resources.getText(resId).toString();
	}

	/**
	 * Does the same lookup as getString.
	 */
	public static String get(int resId) {
		return resources.getString(resId);
	}

	// common
	public static String accept = "Đồng ý";
	/**
	 * The lower-case fields are not final, so a reassignment is seen by every later reader of that
	 * field.
	 */
	public static String cancel = "Hủy";
	public static String confirm = "Xác nhận";
	public static String connecting = "Đang kết nối...";
	public static String loading = "Đang tải...";
	public static String sendingText = "Đang gửi...";
	public static String progressMessage = "Đang xử lý...";
	public static String genericError = "Có lỗi xảy ra, vui lòng thử lại";
	public static String requestFailed = "Yêu cầu không thành công";
	public static String operationFailed = "Thao tác không thành công";
	/**
	 * These final String constants are compile-time constants that Java copies into the classes
	 * that use them, so changing one needs those classes rebuilt too. DEFAULT_MESSAGE and PROMPT
	 * have the same text as loading but do not follow a change to it.
	 */
	public static final String DEFAULT_MESSAGE = "Đang tải...";
	public static final String DEFAULT_TEXT = "";
	public static final String PROMPT = "Đang tải...";

	// dialogs of the lobby
	public static String sendMailOption = "Gửi thư";
	public static String deleteOption = "Xóa";
	public static String exitTitle = "Thoát";
	public static String logoutMessage = "Bạn muốn đăng xuất?";
	public static String exitMessage = "Bạn muốn thoát game?";
	public static String disconnectMessage = "Mất kết nối tới máy chủ";
	public static String addFriendTitle = "Thêm bạn";
	public static String addEnemyTitle = "Thêm kẻ thù";

	// login
	public static String inputFrameText = "";
	public static String accountHint = "Tài khoản";
	public static String passwordHint = "Mật khẩu";
	public static String loginText = "Đăng nhập";
	public static String pointerIdText = "Chơi thử";
	public static String rememberText = "Ghi nhớ";

	// sign up
	public static String validationHeader = "Lỗi:";
	/**
	 * These three messages begin with a space, unlike the other strings. The limits of 4 and 6
	 * characters exist only as wording and are not checked anywhere in this class.
	 */
	public static String nameTooShort = " Tên phải có ít nhất 4 ký tự.";
	public static String nameStartsWithDigit = " Tên không được bắt đầu bằng số.";
	public static String passwordTooShort = " Mật khẩu phải có ít nhất 6 ký tự.";
	public static String nameCaption = "Tên";
	public static String passwordCaption = "Mật khẩu";
	public static String phoneCaption = "Điện thoại";
	public static String boxText = "";
	public static String submitCaption = "Đăng ký";
	public static String genderCaption = "Giới tính";
	public static String maleCaption = "Nam";
	public static String femaleCaption = "Nữ";

	// menus
	public static final String REGISTER_ITEM = "Đăng ký";
	/**
	 * The menu labels are final constants, so they cannot be swapped at run time the way the
	 * non-final fields can.
	 */
	public static final String GUIDE_ITEM = "Hướng dẫn";
	public static final String ABOUT_ITEM = "Giới thiệu";
	public static final String FEEDBACK_ITEM = "Góp ý";
	public static final String TOP_UP_ITEM = "Nạp Xu";
	public static final String ACCOUNT_ITEM = "Tài khoản";
	public static final String FRIENDS_ITEM = "Bạn bè";
	public static final String RICH_LIST_ITEM = "Đại gia";
	public static final String TRANSFER_ITEM = "Chuyển Xu";
	public static final String LEAVE_TABLE_ITEM = "Rời bàn";

	// account panel and change password
	public static final String ACCOUNT_LABEL = "Tài khoản:";
	public static final String MONEY_LABEL = "Số Xu:";
	public static final String TITLE_LABEL = "Danh hiệu:";
	public static final String WIN_LOSS_LABEL = "Thắng/Thua:";
	public static final String WIN_LOSS_PREFIX = "";
	public static final String CHANGE_AVATAR_BUTTON_TEXT = "Đổi avatar";
	public static final String BACK_BUTTON_TEXT = "Quay lại";
	public static final String CHANGE_PASSWORD_BUTTON_TEXT = "Đổi mật khẩu";
	public static final String OLD_PASSWORD_LABEL = "Mật khẩu cũ";
	public static final String NEW_PASSWORD_LABEL = "Mật khẩu mới";
	public static final String CONFIRM_PASSWORD_LABEL = "Nhập lại";
	public static final String CHANGE_LABEL = "Đổi";
	public static final String CANCEL_LABEL = "Hủy";
	public static String confirmChangePassword = "Bạn muốn đổi mật khẩu?";
	public static String passwordChanged = "Đổi mật khẩu thành công";
	public static String wrongPassword = "Mật khẩu cũ không đúng";
	/**
	 * Despite its name, the text reports that the retyped password does not match.
	 */
	public static String samePassword = "Mật khẩu nhập lại không khớp";

	// mail
	public static final String REPLY_BUTTON_TEXT = "Trả lời";
	public static final String SEND_BUTTON_TEXT = "Gửi";
	public static final String SENDER_PREFIX = "Từ: ";
	public static final String RECIPIENT_PREFIX = "Gửi: ";
	public static String sentPrefix = "Đã gửi thư tới";
	public static String sentSuffix = "";
	public static String sendFailed = "Gửi thư không thành công";

	// top up
	public static String cardTitle = "Thẻ cào";
	public static String smsTitle = "SMS";
	/**
	 * Has the same text as smsTitle but is a separate field, so either can change alone.
	 */
	public static String smsPrefix = "SMS";
	public static String confirmTitle = "Nạp";
	public static String providerLabel = "Nhà mạng";
	public static String serialLabel = "Số seri";
	public static String pinLabel = "Mã thẻ";

	// friends
	public static String addedPrefix = "Đã gửi lời mời tới";
	public static String addedSuffix = "";
	public static String addRejected = "Không thể thêm người này";
	public static String transferSucceeded = "Chuyển thành công";
	public static String transferRejected = "Chuyển không thành công";
	public static String deleteSucceeded = "Xóa thành công";
	public static String deleteRejected = "Xóa không thành công";
	public static String nameTitle = "Nhập tên";
	/**
	 * Same text as nameTitle but a separate field, so the two prompts can diverge.
	 */
	public static String nameTitle2 = "Nhập tên";
	public static String nameOption = "Thông tin";
	public static String nameOption2 = "Xóa";

	// table
	public static final String INPUT_LABEL = "Chat...";
	public static final String HOST_SHAKE_MESSAGE = "Hãy lắc điện thoại để xóc bát!";
	public static String tableLabel = "Bàn";
	public static String playerJoinedText = "vừa vào bàn";
	public static String playerLeftText = "vừa rời bàn";
	public static String playerKickedUnshakedText = "bị mời ra vì không xóc bát";
	public static String playerKickedNoMoneyText = "bị mời ra vì hết Xu";
	/**
	 * This pair speaks to the local player in second person, while the two fields above describe
	 * another player at the table.
	 */
	public static String kickedUnshakedText = "Bạn bị mời ra vì không xóc bát";
	public static String kickedNoMoneyText = "Bạn bị mời ra vì hết Xu";
	public static String leftRoomText = "Bạn đã rời bàn";
	public static String addFriendButtonText = "Kết bạn";
	public static String addEnemyButtonText = "Kẻ thù";
	public static String giftButtonText = "Tặng quà";
	public static String kickButtonText = "Đuổi";
	public static String scoreLabel = "Xu:";
	public static String genderLabel = "Giới tính:";
	public static String winLoseLabel = "Thắng/Thua:";
}

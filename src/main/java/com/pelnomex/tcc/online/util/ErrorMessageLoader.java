package com.pelnomex.tcc.online.util;

import android.content.Context;

import com.a.d.queue.MessageException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Lấy thông báo lỗi theo ngôn ngữ từ file từ điển lỗi (xml) trong assets
 */
public final class ErrorMessageLoader {

	/**
	 * Tiền tố đường dẫn tới file xml từ điển lỗi
	 */
	private static String basePath  = "conf/err_dic";
	private static String extension = ".xml";

	/**
	 * Thuat lay thong bao tu ma loi 
	 * @param e Exception - loi tra ve
	 * @param lang Ngon Ngu
	 * @return Thong Bao Loi
	 */
	public static String loadErrorMessage(Context context, Exception e, String lang) 
	{
		String message = "Lỗi hệ thống. Bạn vui lòng thử lại!";
		// For lang "vi", this reads conf/err_dic_vi.xml from assets.
		String path = basePath + "_" + lang + extension;
		
		// Any other exception type always gets the generic system message, and the file is not
		// opened.
		if (e instanceof MessageException) 
		{
			Properties properties = new Properties();
			InputStream is = null;
			try 
			{
				is = context.getAssets().open(path);
				properties.loadFromXML(is);
				MessageException me = (MessageException) e;
				String key = me.getErrorKey();
				
				// Lookup order: the dictionary entry first, then the exception's own message, then
				// a fixed not-configured text.
				if ( properties.containsKey(key) ) {
					message = (String) properties.getProperty(key);
					System.out.println("ErrKey: "+me.getErrorKey()+" - value: "+message);
				}
				else if (me.getErrorMessage() != null) {
					message = me.getErrorMessage();
				}
				else {
					message = "Lỗi không xác định do chưa được cấu hình";
				}
			}
			catch ( FileNotFoundException ex )
			{
				// A missing or unreadable dictionary replaces the message even when the key might
				// exist elsewhere.
				message = "File từ điển lỗi chưa được cấu hình cho ngôn ngữ "+lang;
				ex.printStackTrace();
			}
			catch ( IOException ex )
			{
				message = "File từ điển lỗi chưa được cấu hình cho ngôn ngữ "+lang;
				ex.printStackTrace();
			}
			finally
			{
				if ( is != null )
				{
					try {
						is.close();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
			}
		}
		return message;
	}

}

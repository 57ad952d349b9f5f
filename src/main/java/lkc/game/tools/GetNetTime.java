package lkc.game.tools;

import android.app.Activity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class GetNetTime {

	public static void getTimeFromWeb(final Activity activity,final TimeCallBack callback){
		// Without a network, errMsg and then Time with the device clock run on the caller's
		// thread.
		if(!NetWork.isOpenNetWork(activity)){
			callback.errMsg("当前未获取到网络连接,请连接网络后再试");
			callback.Time(new Date());
			return;
		}
		new Thread(new Runnable() {
		    public void run() {
		    	// Stays 0 when the response has no date, so Time then receives the epoch. On a
		    	// failure, errMsg and then Time with the device clock run, as without a network.
		    	long ld=0;
		        try{//取得资源对象
		            URL url = new URL("http://www.bjtime.cn");
		            URLConnection uc = url.openConnection();//生成连接对象
		            uc.connect(); //发出连接
		            ld = uc.getDate(); //取得网站日期时间
		        } catch (MalformedURLException e) {
		            e.printStackTrace();
		        } catch (IOException e) {
		            e.printStackTrace();
		            callback.errMsg("获取网络时间失败,请稍后再试");
		            ld = System.currentTimeMillis();
		        }  
		        Date date = new Date(ld); //转换为标准时间对象
		        // Runs on the worker thread, not the UI thread.
		        callback.Time(date);
		    }
		}).start();
	}
	
	public interface TimeCallBack{
		public abstract void errMsg(String err);
		public abstract void Time(Date date);
	}
}

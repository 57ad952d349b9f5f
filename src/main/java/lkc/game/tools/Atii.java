/*
 * Asks the user once for gender and birth date, saves them in the "Atii" shared preferences, and
 * hands an AtiiInfo to a callback. init reads the preferences first. If "NotAlert" is set it
 * returns without calling back. If no gender is stored it shows a gender list, whose first three
 * choices open showBirthdayDialog and whose fourth sets NotAlert and returns the default info.
 * Otherwise it rebuilds AtiiInfo from the stored values and calls back at once. All state is
 * static, so init must set activity, prefs and info before showBirthdayDialog runs.
 */
package lkc.game.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class Atii {
	
	/**
	 * Both branches of init replace this with a fresh AtiiInfo, and the birthday dialog then
	 * changes its mBirthday in place.
	 */
	static AtiiInfo info=null;//实例信息
	
	public static class AtiiInfo{//实例信息
		public Gender mGender=Gender.Unknow;//性别
		/**
		 * Starts as the current moment; the dialog path overwrites only year, month and day, so
		 * the time of day stays.
		 */
		public Date mBirthday=new Date(); //出生年月
		public int mAge=0;//年龄
	}
	
	public interface AgeCallBack{
		public abstract void getInfo(AtiiInfo info);//返回atii需要的信息
	}

	/**
	 * Retries started from the date dialog read this field, so init must have set it before the
	 * picker can reopen itself.
	 */
	static AgeCallBack callback=null;//返回atii需要的信息的回调
	
	/**
	 * These three keep the form written to prefs: year minus 1900 and a zero-based month, matching
	 * the Date(int,int,int) constructor used on the stored path; picking year 1990, third month,
	 * day 15 gives 90, 2, 15.
	 */
	private static int birthYear = 0;//atii-临时变量,记录年份
	private static int birthMonth = 0;//atii-临时变量,记录月
	private static int birthDay = 0;//atii-临时变量,记录日
	
	/**
	 * Saved by ordinal, so reordering these constants changes how stored genders are read back.
	 */
	public enum Gender{Male,Female,Unknow};//性别,男,女,未知
	private static Activity activity=null;//当前需要运行的Activity


	private static int unused=0;//未使用
	
	static SharedPreferences prefs = null;//atii-配置信息文件
	/**
	 * The positive button sets this before forwarding its click and the negative button clears it;
	 * onDateSet saves only when it is true.
	 */
	private static boolean confirmed=false;//是否按了确认按钮
	
	
	
	public static void init(Activity activity,AgeCallBack callback){//初始化-atii
		
		Atii.activity = activity;//获取当前需要运行的Activity
		
		prefs = activity.getSharedPreferences("Atii", Context.MODE_PRIVATE);//从配置文件中读取atii需要的信息
		
		// No callback on this path, so a caller waiting on getInfo hears nothing once the flag is
		// stored.
		if(prefs.getBoolean("NotAlert", false)){return;};//是否提醒-如果为真,则不再提醒
		
		// -1 is only the missing-key default; saved genders are ordinals 0 to 2.
		if(prefs.getInt("Gender", -1)==-1){//如果无保存信息,则选择性别等信息
		
			info = new AtiiInfo();//获取实例信息
			
			Atii.callback=callback;//赋值回调
			
			// Item positions become which in onClick: 0 to 2 pick a gender, 3 opts out.
			CharSequence[] items={"男","女","呃...","不再提醒"};//填写按钮信息
			new AlertDialog.Builder(activity).
			setTitle("请选择您的性别,不要乱填哦~").
			setItems(items, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					switch (which) {
					case 0:
						Tools.logErr("男");
						info.mGender = Gender.Male;//如果选择男性,则赋值
						showBirthdayDialog(callback);//显示生日对话框
						return;
						
					case 1:
						Tools.logErr("女");
						info.mGender = Gender.Female;//如果选择女性,则赋值
						showBirthdayDialog(callback);//显示生日对话框
						return;
						
					case 2:
						Tools.logErr("呃");
						info.mGender = Gender.Unknow;//如果选择不清楚,则赋值
						showBirthdayDialog(callback);//显示生日对话框
						return;
						
					case 3:
						prefs.edit().putBoolean("NotAlert", true).commit();//如果永远不再提醒,则赋值
						Tools.showShortToast(Atii.activity, "应广大朋友之要求,您应该听到有不再使用的朋友的呼声!为此,吾辈决定对提醒近行改革!");
						Tools.logErr("不再提醒");
						// Opting out still reports the default info: Unknow gender, age 0,
						// birthday at the current moment.
						callback.getInfo(info);
						return;
					}
				}
			}).
			show().
			setCanceledOnTouchOutside(false);//不允许触摸屏幕以外的区域关闭对话框
		
		}else{//读取已经保存的信息
			
			info = new AtiiInfo();//获取实例信息
			
			int gender=prefs.getInt("Gender", 2);//性别
			info.mGender=Gender.values()[gender];
			
			// Rebuilds the date from the year-minus-1900 and zero-based month saved by onDateSet;
			// the defaults apply only to missing keys.
			info.mBirthday=new Date(prefs.getInt("BirYear", 1970), prefs.getInt("BirMonth", 0), prefs.getInt("BirDay", 1));//年月日
			
			// The age saved at the time of choosing, not recomputed against today.
			info.mAge=prefs.getInt("Age", 0);//年龄
			
			callback.getInfo(info);
			
		}
	}
	
	static void showBirthdayDialog(final AgeCallBack callBack){//显示生日对话框
		
		// The picker opens on year 1990, month index 0, day 1.
		DatePickerDialog dpd=new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
			
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				
				// Without the positive button's flag the call counts as a cancel and nothing is
				// saved.
				if(confirmed==false){//如果未按下确定按钮
					Tools.logDebug("It's Click the cancel button");
				}else{//如果按下了确定按钮
					
		            birthYear = year-1900;
		            birthMonth = month;
		            birthDay = dayOfMonth;
		            
		            info.mBirthday.setDate(1);//先设为1日,免得设年月时跨到下个月
		            info.mBirthday.setYear(birthYear);
		            info.mBirthday.setMonth(birthMonth);
		            info.mBirthday.setDate(birthDay);
		           

		            int age=0;//年龄
		            if(Calendar.getInstance().before(info.mBirthday)){//如果未到输入日期之前--比如当前是1964/6/6 而输入的是1966/6/6
		            	showBirthdayDialog(callback);
		            }else{//如果输入时间正常
		            	Calendar date1=Calendar.getInstance(); //当前日期
		            	int a_year=date1.get(Calendar.YEAR);
		            	int a_month=date1.get(Calendar.MONTH)+1;
		            	int a_date_of_month=date1.get(Calendar.DATE);
		            	
		            	date1.setTime(info.mBirthday);
		            	int b_year=date1.get(Calendar.YEAR);
		            	int b_month=date1.get(Calendar.MONTH)+1;
		            	int b_date_of_month=date1.get(Calendar.DATE);
		            	
		            	
		            	// Months are shifted to 1 to 12 on both sides; born in month 8 and now in
		            	// month 7, 34 years later gives 34 minus 1, so 33, while day-of-month
		            	// equal or later in month 8 keeps 34.
		            	age=a_year-b_year;
		            	if(a_month>b_month||(a_month==b_month&&a_date_of_month>=b_date_of_month)){//如果日期过了生日,则不再减去一岁--例如出生日期在8月,而现在是9月
		            		
		            	}else{//如果日期未到生日,则减去一岁--例如出生日期在8月,而现在是7月
		            		age--;
		            	}
		            	
		            }
		            info.mAge=age;
					
					// A birth date after today gives a negative age; the picker reopens and
					// nothing is saved or reported.
					if(info.mAge<0){//如果年龄是负数,则重新选择
						showBirthdayDialog(callback);
						Tools.showShortToast(activity, "您的年龄已经超出预算了o(︶︿︶)o ");
						return;
					}
					
		            Tools.logErr("OK  "+birthYear+birthMonth+birthDay);
		            
					// Written only after a confirmed, non-negative age, so a stored Gender key
					// always comes with the birth fields, and init then skips the dialogs.
					SharedPreferences.Editor editor=prefs.edit();//如果已填写信息,则保存信息
			        editor.putInt("Gender", info.mGender.ordinal());//性别
			        editor.putInt("BirYear", birthYear);//出生年
			        editor.putInt("BirMonth", birthMonth);//出生月
			        editor.putInt("BirDay", birthDay);//出生日
			        editor.putInt("Age", info.mAge);//年龄
			        editor.commit();
			        
			        callBack.getInfo(info);//返回信息
				}
			}
		}, 1990, 0, 1);
		
		dpd.setTitle("请谨慎选择您的出生日期,这些数据只是用来统计用户信息,谢谢您的合作~");
		
		// The replaced positive button reaches the picker's own handling only through the
		// forwarded dpd.onClick, which lets confirmed be set first.
		dpd.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				confirmed=true;
				Tools.logErr("OK  "+birthYear+birthMonth+birthDay);
				dpd.onClick(dialog, which);//交给选择器自己的处理,由它调用onDateSet
			}
		});
		
		
		// Cancel neither saves nor calls back; the follow-up dialog either ends the flow silently
		// or reopens the picker.
		dpd.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
	
				confirmed=false;
				
				new AlertDialog.Builder(activity).setTitle("不选了,年龄大了,没什么好选的~").setPositiveButton("就是不想让你知道我多大~", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {}
				}).setNegativeButton("再考虑考虑!", new DialogInterface.OnClickListener() {
				
					@Override
					public void onClick(DialogInterface dialog, int which) {
					
						showBirthdayDialog(callback);
					}
				}).show().setCanceledOnTouchOutside(false);
				
			}
		});
		
		// The back key may close the picker but outside touches may not.
		dpd.setCancelable(true);
		dpd.setCanceledOnTouchOutside(false);
		dpd.show();
	}

}

/*
 * Reads a channel ID from app metadata and device identifiers from TelephonyManager, all through
 * the context stored by init. Each getter returns an empty string rather than null when a value is
 * missing or reading fails. getIMSI keeps a subscriber ID only if it starts with 460. Otherwise it
 * builds a 15-character value from the network operator code, or 46000, followed by the IMEI's
 * characters.
 */
package org.zy.cpp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

public class ZYPhoneInfo {

	private static Context appContext = null;
	

	public static void init(Context context){
		appContext = context;
	}
	
	/**
	 * 渠道ID
	 */
	public static String getPhoneChannelID(){
		String id = null;
		try {
			// getInt yields an int; masking with the long 0xFFFFFFFFL reads it as unsigned, so a
			// stored -1 becomes 4294967295. A missing metaData bundle throws and ends as an empty
			// string.
			id = String.valueOf(
					appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt("channelId")
							& 0x00000000FFFFFFFFL);
		}catch (Exception e){
			e.printStackTrace();
		}
		
		return id == null?"":id;
	}

	/**IMEI号*/
	public static String getIMEI(){
		if (appContext == null) {
			Log.e("PhoneInfo", "未初始化!");
			return "";
		}

		String iMEI = "";
		try {
			TelephonyManager tm = 
					(TelephonyManager) appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			// A permission failure or any other exception returns an empty string instead of
			// propagating.
			iMEI = tm.getDeviceId();
		} catch (Exception ex) {
			return "";
		}
		return iMEI == null ? "" : iMEI;
	}
	
	/**IMSI号*/
	public static String getIMSI(){
		if (appContext == null) {
			Log.e("PhoneInfo", "未初始化!");
			return "";
		}
		
		String iMSI = "";
		try {
			TelephonyManager tm = 
					(TelephonyManager) appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			iMSI = tm.getSubscriberId();

		} catch (Exception ex) {
			
		}
		
		
        try {
			if(TextUtils.isEmpty(iMSI) || !iMSI.startsWith("460")){
    			String network_operator = networkOperator(appContext);
    			if(TextUtils.isEmpty(network_operator) || !network_operator.startsWith("460"))
    				network_operator = "46000";
    			
    			// Padding then cutting fixes the length at 15: an empty IMEI gives 46000 plus ten
    			// zeros, and a 5-digit operator with a 15-digit IMEI is cut to its first 15
    			// characters.
    			iMSI = network_operator + digitsOfImei(appContext);
    			
    			if(iMSI.length()<15)
    				iMSI += "000000000000000";
    			
    			if(iMSI.length()>15)
    				iMSI = iMSI.substring(0, 15);
			}
        } catch (Exception e) {
        	iMSI = "";
        }
		return iMSI == null ? "" : iMSI;

	}
	
	//IMEI中的非数字字符替换为0
	private static String digitsOfImei(Context context) {
        // Kept only if reading the IMEI throws; an empty IMEI yields an empty string instead.
        String digits = "2561158629";
        try{
            String imei = getIMEI();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < imei.length(); i++) {
                char imeiChar = imei.charAt(i);
                if (!Character.isDigit(imeiChar))
                    buffer.append("0");
                else
                    buffer.append(imeiChar);
            }
            digits = buffer.toString();
        }
        catch (Exception e) {}
        return digits;
    }
    
    private static String networkOperator(Context context) {
        String network_operator = "";
        try{
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String returnOperator = tm.getNetworkOperator();
            if (returnOperator != null) 
                network_operator = returnOperator;
        }
        catch (Exception e) {}
        if (network_operator == null) 
            network_operator = "";
        return network_operator;
    }

}

package com.alrania.rescue.video.util;

/**
 * @Description 坐标转换
 */

public class CoordinateTransform {

	/**
	 * Raw values count hundredths of an arc second, 360000 per degree. So 11700000 becomes 32.5.
	 */
	private final static Double x =360000.0;
	
	/**
	 * @param latitude 纬度(大数字)
	 * @param longitude 经度(大数字)
	 * @return 目标坐标
	 */
	public static Double[] transformNew(int latitude, int longitude) {
		return new Double[] {latitude/x, longitude/x};
	}

	/**
	 * @param latitude 纬度(大数字)
	 * @param longitude 经度(大数字)
	 * @return 目标坐标
	 */
	public static Double[] transform(int latitude, int longitude) {
		// Splits the value into whole degrees, minutes of 6000 each, and hundredths of seconds.
		int du  = latitude/360000;
		int duLat = latitude-360000*du;
		int duLnt = longitude/360000;
		int duLnt2 = longitude-360000*duLnt;

		int fen = duLat/6000;
		int fenLat = duLat-6000*fen;

		int fen1 = duLnt2/6000;
		int fenLnt = duLnt2-6000*fen1;

		double miao = fenLat/100.0;
		double miaoLnt = fenLnt/100.0;

		return new Double[] {tranformPos(du+"°"+fen+"′"+miao+"'"),tranformPos(duLnt+"°"+fen1+"′"+miaoLnt+"'")};
	}
	
	/**
	 * @param lng 度分秒
	 * @return 十进制度数
	 */
	public static Double tranformPos(String lng){
		String[] lntArr =lng.trim().replace("°", ";").replace("′",";").replace("'", ";").replace("\"", "").split(";");
		
		Double result = 0.0;
		// Works from the last part back. "32°30′0.0'" gives 0/60=0, then (0+30)/60=0.5, then
		// 32+0.5=32.5. A blank part throws NumberFormatException.
		for (int i = lntArr.length; i > 0; i--) {
			double v = Double.parseDouble(lntArr[i-1]) ;
			if(i == 1) {
				result = v+result;
			}else {
				result = (result+v)/60;
			}
		}
		
		return result;
	}
}

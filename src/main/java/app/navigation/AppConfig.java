/*
 * Compile-time build constants: package identifier, build type and debug flag, version code and
 * name, flavor number, and the QQ and WeChat app identifiers.
 */
package app.navigation;

public final class AppConfig {

	public static final String applicationId = "cn.draletro.rc";
	public static final String buildType = "release";
	public static final boolean isDebug = false;
	/**
	 * As static final primitives and strings, these are inlined into callers when compiled, so
	 * changing one means recompiling every class that reads it.
	 */
	public static final int versionCode = 108;
	public static final String versionName = "2.0.9";
	public static final String qqAppId = "YOUR_QQ_APP_ID";
	public static final int flavorCode = 20;
	public static final String wxAppId = "YOUR_WX_APP_ID";
	public static final String wxAppSecret = "YOUR_WX_APP_SECRET";
}

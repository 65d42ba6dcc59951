/*
 * Jce request struct carrying a package's name, channel, version, and app and apk ids. writeTo and
 * readFrom use tags 0 to 5 in field order, and every field is read as required, so both sides must
 * agree on this layout. display and displaySimple write the same fields as text into a
 * StringBuilder.
 */
package com.tencent.assistant.protocol.jce.SuperAppSDK;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetPkgSignatureReq extends JceStruct implements Cloneable {

	/**
	 * With empty strings and zero as defaults, a request built by the no-argument constructor has
	 * no null fields.
	 */
	public String pkgName = "";

	public String channelId = "";

	public String versionName = "";

	public int versionCode = 0;

	public long appId = 0L;

	public long apkId = 0L;

	public String className() {
		return "SuperAppSDK.GetPkgSignatureReq";
	}

	public String fullClassName() {
		return "com.tencent.assistant.protocol.jce.SuperAppSDK.GetPkgSignatureReq";
	}

	public GetPkgSignatureReq() {

	}

	/**
	 * Stores the arguments as given; null strings are not replaced by the defaults.
	 */
	public GetPkgSignatureReq(String pkgName, String channelId,
			String versionName, int versionCode, long appId, long apkId) {
		this.pkgName = pkgName;
		this.channelId = channelId;
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.appId = appId;
		this.apkId = apkId;
	}

	public String getPkgName() {
		return pkgName;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public long getAppId() {
		return appId;
	}

	public void setAppId(long appId) {
		this.appId = appId;
	}

	public long getApkId() {
		return apkId;
	}

	public void setApkId(long apkId) {
		this.apkId = apkId;
	}

	/**
	 * Compares all six fields with JceUtil.equals after casting the argument to this type.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		GetPkgSignatureReq t = (GetPkgSignatureReq) o;
		return (JceUtil.equals(this.pkgName, t.pkgName))
				&& (JceUtil.equals(this.channelId, t.channelId))
				&& (JceUtil.equals(this.versionName, t.versionName))
				&& (JceUtil.equals(this.versionCode, t.versionCode))
				&& (JceUtil.equals(this.appId, t.appId))
				&& (JceUtil.equals(this.apkId, t.apkId));
	}

	/**
	 * Returns 0 for every instance after printing a locally thrown exception, so hashed
	 * collections put all requests in one bucket.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy through Object.clone; the string fields are shared, and strings are immutable.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Tag numbers here must match readFrom; changing one breaks decoding of existing data.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(pkgName, 0);

		_os.write(channelId, 1);

		_os.write(versionName, 2);

		_os.write(versionCode, 3);

		_os.write(appId, 4);

		_os.write(apkId, 5);
	}

	public void readFrom(JceInputStream _is) {

		// The true argument marks each tag as required.
		pkgName = _is.readString(0, true);

		channelId = _is.readString(1, true);

		versionName = _is.readString(2, true);

		// The current value is passed as the type hint for the read.
		versionCode = _is.read(versionCode, 3, true);

		appId = _is.read(appId, 4, true);

		apkId = _is.read(apkId, 5, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.pkgName, "pkgName");
		_ds.display(this.channelId, "channelId");
		_ds.display(this.versionName, "versionName");
		_ds.display(this.versionCode, "versionCode");
		_ds.display(this.appId, "appId");
		_ds.display(this.apkId, "apkId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.pkgName, true);
		_ds.displaySimple(this.channelId, true);
		_ds.displaySimple(this.versionName, true);
		_ds.displaySimple(this.versionCode, true);
		_ds.displaySimple(this.appId, true);
		// The last field passes false, so no separator follows it.
		_ds.displaySimple(this.apkId, false);

	}
}

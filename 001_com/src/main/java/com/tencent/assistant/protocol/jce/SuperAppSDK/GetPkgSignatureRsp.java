/*
 * Jce response struct holding a result code under tag 0 and a package signature string under tag
 * 1, both required when read. Its equals, hashCode, clone and display methods follow the same
 * pattern as the request struct.
 */
package com.tencent.assistant.protocol.jce.SuperAppSDK;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetPkgSignatureRsp extends JceStruct implements Cloneable{

	public int ret = 0;
	/**
	 * Empty by default, so the no-argument constructor leaves no null field to write.
	 */
	public String pkgSignature = "";
	
	public String className()
	{
		return "SuperAppSDK.GetPkgSignatureRsp";
	}
	
	
	public String fullClassName()
	{
		return "com.tencent.assistant.protocol.jce.SuperAppSDK.GetPkgSignatureRsp";
	}
	
	public GetPkgSignatureRsp()
	{
	
	}
	
	public GetPkgSignatureRsp(int ret, String pkgSignature)
	{
		this.ret=ret;
		this.pkgSignature=pkgSignature;
	}
	
	public int getRet()
	{
		return this.ret;
	}
	
	public void setRet(int ret)
	{
		this.ret=ret;
	}
	
	public String getPkgSignature()
	{
		return this.pkgSignature;
	}
	
	public void setPkgSignature(String pkgSignature)
	{
		this.pkgSignature=pkgSignature;
	}
	
	public boolean equals(Object o)
	{
		if(o==null){return false;}
		
		GetPkgSignatureRsp t=(GetPkgSignatureRsp)o;
		return (JceUtil.equals(this.ret,t.ret)) && 
				(JceUtil.equals(this.pkgSignature,t.pkgSignature));
	}
	
	/**
	 * Always returns 0, so every response hashes to the same bucket, and a stack trace is printed
	 * on each call.
	 */
	public int hashCode()
	{
		  try
		    {
		      throw new Exception("Need define key first!");
		     }
		    catch (Exception ex)
		      {
		         ex.printStackTrace();
		      }
		      return 0;
	}
	
	public Object clone()
	{
		Object o=null;
		try{
			o=super.clone();
		}catch(CloneNotSupportedException ex)
		{
			assert false;//impossible
		}
		return o;
	}
	
	
	public void writeTo(JceOutputStream _os) 
	{
		// Writes in tag order, which readFrom expects to match.
		_os.write(ret, 0);
		
		_os.write(pkgSignature, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		
		// ret is read as a required int, with its current value as the type hint.
		ret = _is.read(ret, 0, true);
		
		pkgSignature = _is.readString(1, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.display(this.ret, "ret");
		_ds.display(this.pkgSignature, "pkgSignature");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds=new JceDisplayer(_os, _level);
		_ds.displaySimple(this.ret, true);
		_ds.displaySimple(this.pkgSignature, false);

	}
}

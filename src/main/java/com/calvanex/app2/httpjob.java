/*
 * Holds one HTTP GET and its outcome. _download stores the URL and hands the job to
 * httputils2service, which later fills _success, _result and _errormessage and calls JobDone on
 * _target.
 */
package com.calvanex.app2;

import anywheresoftware.b4a.BA;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public String _result = "";
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return _result;
}
}

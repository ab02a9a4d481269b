/*
 * Runs httpjob requests on one shared OkHttpClient, which _process_globals must create before
 * _submitjob is called. Successes, failures and rejected URLs all end in _completejob. It copies
 * the outcome onto the job through the main handler and then calls the target's JobDone with that
 * job.
 */
package com.calvanex.app2;

import anywheresoftware.b4a.BA;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class httputils2service {
public static OkHttpClient _hc = null;
public static String  _process_globals() throws Exception{
_hc = new OkHttpClient();
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
Request _req = null;
try {
_req = new Request.Builder().url(_job._link).build();
} catch (IllegalArgumentException e) {
_completejob(_job,false,"",e.getMessage());
return "";
}
_hc.newCall(_req).enqueue(new Callback() {
public void onFailure(Call call, IOException e) {
_completejob(_job,false,"",String.valueOf(e.getMessage()));
}
public void onResponse(Call call, Response response) throws IOException {
// try-with-resources closes the response after its body is read as a string. A non-2xx status
// still delivers the body, with success set to false and the status message as the error.
try (Response r = response) {
_completejob(_job,r.isSuccessful(),r.body().string(),r.message());
}
}
});
return "";
}
public static String  _completejob(final httpjob _job,final boolean _success,final String _result,final String _errormessage) {
// Posting to BA.handler means the job fields are written, and JobDone is queued, on the handler's
// thread rather than on OkHttp's callback thread.
BA.handler.post(new Runnable() {
public void run() {
_job._success = _success;
_job._result = _result;
_job._errormessage = _errormessage;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_job.ba,_job._target,"JobDone",(Object)(_job));
}
});
return "";
}
}

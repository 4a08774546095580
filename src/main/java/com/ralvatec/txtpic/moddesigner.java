/*
 * Saves rendered bitmaps as PNG files and shares them. _saveimageasfile builds a file name from
 * the current date and time and writes it through _savebitmap. It goes either to the photo folder,
 * under the external root or internal storage when external storage isn't writable, or to a temp
 * folder under the app's default external directory. Both folders are created on demand.
 * _addtogallery asks the media scanner to index a saved file, _shareimagevia sends one through a
 * FileProvider URI, and _cleantemp empties the temp folder. Most failures are logged or shown as a
 * toast instead of being thrown.
 */
package com.ralvatec.txtpic;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class moddesigner {
	/**
	 * _getphotodir and _shareimagevia read settings through this instance's _global field, which
	 * must be set before they run.
	 */
	private static moddesigner mostCurrent = new moddesigner();
	public Common __c = null;
	public main _main = null;
	public global _global = null;
	public designerpreview _designerpreview = null;
	public designerdetails _designerdetails = null;
	public aabout _aabout = null;
	public backgroundselection _backgroundselection = null;
	public moddrawables _moddrawables = null;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

public static String  _addtogallery(BA _ba,String _dir,String _fileobj) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
anywheresoftware.b4a.phone.Phone _phone = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// ask the media scanner to index the file so it shows in the gallery
_intent.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_fileobj));
_phone = new anywheresoftware.b4a.phone.Phone();
_phone.SendBroadcastIntent((android.content.Intent)(_intent.getObject()));
return "";
}
public static String  _cleantemp(BA _ba) throws Exception{
String _dir = "";
anywheresoftware.b4a.objects.collections.List _files = null;
int _n = 0;
try { 
_dir = _gettargettempdir(_ba);
_files = new anywheresoftware.b4a.objects.collections.List();
// This path must match the one _gettempdir builds, since both append "/temp/" to
// _gettargettempdir.
_files = anywheresoftware.b4a.keywords.Common.File.ListFiles(_dir+"/temp/");
{
final int step = 1;
// An empty folder gives a limit of -1, so the loop body never runs.
final int limit = (int) (_files.getSize()-1);
_n = (int) (0) ;
for (;_n <= limit ;_n = _n + step ) {
// Each delete has its own try, so one failing file is logged and the rest are still removed.
try { anywheresoftware.b4a.keywords.Common.File.Delete(_dir+"/temp/",BA.ObjectToString(_files.Get(_n)));
} 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());};
// Lets queued UI messages run between deletes, so a long list does not freeze the screen.
anywheresoftware.b4a.keywords.Common.DoEvents();
 }
};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// Catches failures outside the loop, such as listing a folder that does not exist.
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
return "";
}
public static String  _getphotodir(BA _ba) throws Exception{
String _targetdir = "";
String _dir = "";
_targetdir = _gettargetdir(_ba);
_dir = _targetdir+"/"+mostCurrent._global._save_to_folder+"/";
// Exists with an empty name tests the folder itself; if MakeDir fails, the error is logged and the
// path is still returned, ending in "/".
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,"")==anywheresoftware.b4a.keywords.Common.False) { 
try { anywheresoftware.b4a.keywords.Common.File.MakeDir(_targetdir,mostCurrent._global._save_to_folder);
} 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());};
 };
return _dir;
}
public static String  _gettargetdir(BA _ba) throws Exception{
String _dir = "";
_dir = "";
// Photos go to the external root when it is writable, so they stay visible outside the app.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
 }else {
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
return _dir;
}
public static String  _gettargettempdir(BA _ba) throws Exception{
String _dir = "";
_dir = "";
// Temp files use the app's own external folder instead of the root.
if (anywheresoftware.b4a.keywords.Common.File.getExternalWritable()==anywheresoftware.b4a.keywords.Common.True) { 
_dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
 }else {
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
 };
return _dir;
}
public static String  _gettempdir(BA _ba) throws Exception{
String _targetdir = "";
String _dir = "";
_targetdir = _gettargettempdir(_ba);
_dir = _targetdir+"/temp/";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,"")==anywheresoftware.b4a.keywords.Common.False) { 
try { anywheresoftware.b4a.keywords.Common.File.MakeDir(_targetdir,"temp");
} 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());};
 };
return _dir;
}
public static String  _process_globals() throws Exception{
return "";
}
public static boolean  _savebitmap(BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,String _dir,String _fname) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outp = null;
try { 
// Deletes any existing file first so the new image replaces it; a failed delete is only logged.
anywheresoftware.b4a.keywords.Common.File.Delete(_dir,_fname);
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage());
 };
try { 
_outp = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outp = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_fname,anywheresoftware.b4a.keywords.Common.False);
// PNG is lossless, so the quality value of 100 has no effect on the output.
_bmp.WriteToStream((java.io.OutputStream)(_outp.getObject()),(int) (100),(android.graphics.Bitmap.CompressFormat)(anywheresoftware.b4a.BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"PNG")));
_outp.Close();
return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),anywheresoftware.b4a.keywords.Common.False);
// If OpenOutput threw, _outp is still the fresh uninitialized wrapper, so nothing is closed;
// otherwise the partial file is closed and removed before returning false.
if (_outp.IsInitialized()) { 
_outp.Close();
anywheresoftware.b4a.keywords.Common.File.Delete(_dir,_fname);
 };
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Returns only the file name, not its folder, or an empty string when saving fails.
 */
public static String  _saveimageasfile(BA _ba,boolean _temp,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
String _fname = "";
String _timestamp = "";
try { 
_fname = "";
_timestamp = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+" "+anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// make the timestamp safe to use as a file name
_timestamp = _timestamp.replace("/","-").replace(".","-").replace(":","-").replace(";","-");
// The _temp flag picks the folder: false saves to the photo folder and true to the temp folder.
if (_temp==anywheresoftware.b4a.keywords.Common.False) { 
if (_savebitmap(_ba,_bmp,_getphotodir(_ba),_timestamp+".PNG")==anywheresoftware.b4a.keywords.Common.True) { 
_fname = _timestamp+".PNG";
 };
 }else {
_gettempdir(_ba);
if (_savebitmap(_ba,_bmp,_gettempdir(_ba),_timestamp+".PNG")==anywheresoftware.b4a.keywords.Common.True) { 
_fname = _timestamp+".PNG";
 };
 };
return _fname;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
return "";
 }
}
public static String  _shareimagevia(BA _ba,String _path) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
Object _ofil = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ofil = new Object();
// Creates a java.io.File for the full path, which getUriForFile below requires.
_ofil = _reflection.CreateObject2("java.io.File",new Object[]{(Object)(_path)},new String[]{"java.lang.String"});
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.GetType(_ofil));
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.SEND","");
_intent.SetType("image/png");
_intent.PutExtra("android.intent.extra.TEXT",(Object)("Write Text on Images using this App: "+mostCurrent._global._app_link));
// getUriForFile needs a provider registered under the package name plus ".provider" whose paths
// cover this file; otherwise it throws and the exception reaches the caller.
_intent.PutExtra("android.intent.extra.STREAM",_reflection.RunStaticMethod("androidx.core.content.FileProvider","getUriForFile",new Object[]{(Object)(_reflection.GetContext(_ba)),(Object)(BA.packageName+".provider"),_ofil},new String[]{"android.content.Context","java.lang.String","java.io.File"}));
_intent.WrapAsIntentChooser("Share Image Via");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba,(Object)(_intent.getObject()));
return "";
}
}

/*
 * Installs template files into the database-backed store and answers lookups against it. Install
 * requests become Runnable tasks on one single-thread executor, so they run one at a time in the
 * order they are submitted. Each task parses files with the supplied TemplateParser through
 * buildInfo, writes the results to the store, and reports through postResult on the main looper.
 * init must run first: it creates versionStore and database and sets parser, which the other
 * methods use. Asset installs are gated on the app version code, so after a completed asset
 * install, later asset calls are skipped until the version changes.
 */
package app.template.xyt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.xyt.api.XytCache;
import app.xyt.prefs.VersionStore;
import app.xyt.scan.ScanTask;
import app.xyt.scan.ThreadFactory2;
import app.xyt.util.PathUtils;
import app.xyt.util.ZipUtils;

import com.dordeno.mobile.component.template.model.FromType;
import com.dordeno.mobile.component.template.model.XytInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class XytManager {
  /**
   * One worker thread keeps installs from overlapping on the store and preserves submission order.
   */
  public ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory2());
  public static XytManager instance;
  public static boolean initialized;
  /**
   * App version code read in init and compared against the version saved after the last asset
   * install.
   */
  public long localVersion;
  public TemplateDatabase database;
  public VersionStore versionStore;
  /**
   * Bound to the main looper so install callbacks run on the UI thread.
   */
  public Handler mainHandler = new Handler(Looper.getMainLooper());
  public TemplateParser parser;

  public static synchronized XytManager getInstance() {
    if (instance == null) {
      instance = new XytManager();
    }
    return instance;
  }

  public void installBatch(List<String> xytPathList, FromType fromType, InstallCallback callback) {
    executor.execute(new BatchInstallTask(xytPathList, fromType,callback));
  }

  public void installZip(String xytZipPath, FromType fromType, InstallCallback callback) {
    log("install xytZipPath="+xytZipPath);
    executor.execute(new ZipInstallTask(xytZipPath, callback,fromType));
  }

  //安装asset的列表资源包
  public void installLocal(List<String> assets, InstallCallback callback) {
    // Example: with a saved version of 41 and localVersion 42, the task is queued, and once it
    // finishes it saves 42, so a later call with 42 is skipped.
    long currentVersion = versionStore.getLastVersion();
    if (localVersion != currentVersion) {
      log("install Local="+assets.size());
      executor.execute(new LocalInstallTask(assets, callback));
    }else{
      log("install Local same version,skip");
    }
  }

  //给定路径，得到xytInfo对象
  public final XytInfo buildInfo(String filePath, String zipTtid,FromType fromType) {
    XytInfo xytInfo = new XytInfo();
    xytInfo.xytZipttId = zipTtid;
    xytInfo.filePath = filePath;
    // Keeps the text after the last separator: "/a/b/c.xyt" gives "c.xyt". With no separator,
    // lastIndexOf returns -1 and the whole path is kept.
    xytInfo.fileName = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    xytInfo.createTime = System.currentTimeMillis();

    // parse runs twice per file, once as this check and again to read the fields. A missing parser
    // or a null result returns null, and callers drop that file.
    boolean existParser = parser != null && parser.parse(filePath) != null;
    if (!existParser) {
      return null;
    }
    ParsedTemplate parsedTemplate = parser.parse(filePath);
    xytInfo.templateType = parsedTemplate.templateType;
    xytInfo.extraInfo = parsedTemplate.extraInfo;
    xytInfo.title = parsedTemplate.title;
    xytInfo.catagoryID = parsedTemplate.catagoryID;
    xytInfo.version = parsedTemplate.version;
    xytInfo.layoutFlag = parsedTemplate.layoutFlag;
    xytInfo.streamWidth = parsedTemplate.streamWidth;
    xytInfo.streamHeight = parsedTemplate.streamHeight;
    xytInfo.needDownload = parsedTemplate.needDownload;
    xytInfo.configureCount = parsedTemplate.configureCount;
    // Stored as JSON text, so the entity holds it as a single string column.
    xytInfo.subPasterId = new com.google.gson.Gson().toJson(parsedTemplate.subPasterId);
    xytInfo.ttidHexStr = PathUtils.formatHexId(parsedTemplate.ttid);
    xytInfo.ttidLong = parsedTemplate.ttid;
    // The integer code lets LocalInstallTask later pick out entries that came from assets.
    xytInfo.fromType = fromType.value();

    return xytInfo;
  }

  public HashMap<Long, XytInfo> getAllInfos() {
    // Each lookup returns null rather than throwing when no store has been created.
    XytCache store = database.getStore();
    if (store == null) {
      return null;
    }
    return store.getAll();
  }

  public XytInfo getInfo(long ttid) {
    XytCache store = database.getStore();
    if (store == null) {
      return null;
    }
    return store.findByTtid(ttid);
  }


  //一定要传path进来，不是创建时间
  public XytInfo getInfoByPath(String filePath) {
    XytCache store = database.getStore();
    if (store == null) {
      return null;
    }
    return store.findByPath(filePath);
  }


  public boolean isInstalled(long ttid) {
    XytInfo xytInfo = database.getStore().findByTtid(ttid);
    return xytInfo != null;
  }

  /**
   * Synchronized with a static flag, so setup runs only on the first call and later parsers are
   * ignored.
   */
  public synchronized void init(Context context, TemplateParser parser) {
    long startTime = System.currentTimeMillis();
    if (initialized) {
      return;
    }
    initialized = true;
    versionStore = new VersionStore(context);
    localVersion = PathUtils.getVersionCode(context);
    database = new TemplateDatabase();
    database.init(context);
    this.parser = parser;
    log("_XytManager init cost = " + (System.currentTimeMillis() - startTime) + "ms");
  }

  public void updateInfos(List<XytInfo> xytInfos) {
    // Null or empty input is a no-op. Insert failures are printed and swallowed, so the caller
    // sees no error.
    if (xytInfos == null || xytInfos.isEmpty()) {
      return;
    }
    XytCache store = database.getStore();
    if (store == null) {
      return;
    }
    try {
      store.insert(xytInfos);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Non-.xyt paths and files the parser rejects are skipped. A built entry is stored only if the
   * store has no entry with its ttid, or has one with a lower version. Example: a stored version
   * of 3 with a new version of 5 is inserted, but two versions of 3 are skipped. Nothing is
   * written when the store is null.
   */
  public final void installFiles(List<String> xytFilePaths, FromType fromType) {
    List<XytInfo> xytInfos = new ArrayList<>();
    for (String unZipPath : xytFilePaths) {
      if (!unZipPath.endsWith(".xyt")) {
        continue;
      }
      XytInfo xytInfo = buildInfo(unZipPath, null, fromType);
      if (xytInfo != null) {
        xytInfos.add(xytInfo);
      }
    }
    XytCache xytStore = database.getStore();
    if (xytStore != null) {
      List<XytInfo> newInfos = new ArrayList<>();
      for (XytInfo xytInfo : xytInfos) {
        XytInfo xytInfoDb = xytStore.findByTtid(xytInfo.ttidLong);
        //数据库中没有或者版本更低时才保存
        if (xytInfoDb == null || (xytInfoDb.version < xytInfo.version)) {
          newInfos.add(xytInfo);
        }
      }
      xytStore.insert(newInfos);
    }
  }

  //判断是否是asset目录
  public final boolean isAssetUri(String xytPath) {
    if (TextUtils.isEmpty(xytPath)) {
      return false;
    }
    if (!xytPath.startsWith("assets_android://")) {
      return false;
    }
    if (!xytPath.endsWith(".xyt")) {
      return false;
    }
    return true;
  }


  /**
   * Discards every message, but callers still build the message strings.
   */
  public static void log (String msg) {
  }

  /**
   * Replaces every stored asset-sourced entry with the entries parsed from the given asset list.
   */
  public  class LocalInstallTask implements Runnable  {
    public List<String> assets;
    public InstallCallback callback;

    public LocalInstallTask(List<String> assets, InstallCallback callback) {
      this.assets = assets;
      this.callback = callback;
    }

    @Override public void run() {
      List<XytInfo> installList = new ArrayList<>();
      for (String asset : assets) {
        if (!isAssetUri(asset)) {
          continue;
        }
        XytInfo xytInfo = buildInfo(asset, null,FromType.Local);
        if (xytInfo != null) {
          installList.add(xytInfo);
        }
      }

      //删除本地的数据，存入新的
      if (database.getStore() != null) {
        HashMap<Long, XytInfo> all = database.getStore().getAll();
        List<XytInfo> localList = new ArrayList<>();
        // Only asset-sourced entries are collected; SD card and dev installs stay in the store.
        for (XytInfo info : all.values()) {
          if (info.fromType == FromType.Local.value()) {
            localList.add(info);
          }
        }
          // Removal runs before the insert, so an asset missing from the new list also disappears
          // from the store.
          database.getStore().remove(localList);
        database.getStore().insert(installList);
        log("InstallLocalRun "+"total="+assets.size()+",delete="+localList.size()+",install="+installList.size());
        // Saved only after the store update, so a later installLocal call on the same app version
        // is skipped.
        versionStore.setLastVersion(localVersion);
      }
      //LocalInstall结束
      postResult(callback,0,null);
    }
  }

  /**
   * Unzips a .zip next to itself and installs the .xyt files it contains. Errors are posted as 101
   * for a bad path, 102 when nothing was extracted, and 103 for any exception.
   */
  public  class ZipInstallTask implements Runnable {
    public String xytZipPath;
    public FromType fromType;
    public InstallCallback callback;

    public ZipInstallTask(String xytZipPath, InstallCallback callback, FromType fromType) {
      this.xytZipPath = xytZipPath;
      this.callback = callback;
      this.fromType = fromType;
    }
    @Override public void run() {
      long beginTime = System.currentTimeMillis();
      try {
        log("install run="+xytZipPath+",fromType="+fromType);
        if (TextUtils.isEmpty(xytZipPath)) {
          postResult(callback,101,"path is empty");
          return;
        }
        if (!xytZipPath.endsWith("." + "zip")) {
          postResult(callback,101,"path is not end with .zip,xytZipPath=" + xytZipPath);
          return;
        }
        // The target directory is the zip path without its trailing ".zip": "/s/t.zip" unzips into
        // "/s/t".
        String unZipFileDirPath = ZipUtils.substringBeforeLast(xytZipPath, "." + "zip");
        ArrayList<String> listUnzip = ZipUtils.unzip(xytZipPath, unZipFileDirPath);
        if (listUnzip == null ) {
          postResult(callback,102,"listUnzip == null,xytZipPath=" + xytZipPath+",unZipFileDir="+unZipFileDirPath);
          return;
        }
        if (listUnzip.size() == 0) {
          postResult(callback,102,"listUnzip.size() == 0,xytZipPath=" + xytZipPath+",unZipFileDir="+unZipFileDirPath);
          return;
        }
        installFiles(listUnzip,fromType);
        // The zip is deleted only after installFiles returns; if it throws, the archive stays on
        // disk.
        ZipUtils.deleteFile(xytZipPath);
        //继续向下执行
      }catch (Exception e) {
        // The return skips the success post below, while the finally block still logs the elapsed
        // time.
        postResult(callback,103,e.getClass().getSimpleName()+":"+e.getMessage());
        return;
      }finally {
        log("xyt install cost ="+(System.currentTimeMillis()-beginTime)+"ms,xytZipPath="+xytZipPath);
      }
      // Reached only when the try block finished without an early return or an exception.
      postResult(callback,0,null);
    }
  }


  //批量安装
  public  class BatchInstallTask implements Runnable {
    public List<String> assets;
    public InstallCallback callback;
    public FromType fromType;

    public BatchInstallTask(List<String> assets, FromType fromType,InstallCallback callback) {
      this.assets = assets;
      this.callback = callback;
      this.fromType = fromType;
    }


    // 1.判断是否是.xyt结尾
    // 2.判断是否已经解压（xytInfo是否存在）
    // 3.判断文件是否存在磁盘中
    @Override public void run() {
      long beginTime = System.currentTimeMillis();
      List<String> installList = new ArrayList<>();
      try {
        //返回没有解压的资源包
        for (String unZipPath : assets) {
          // The check is by path, not ttid, so a file at a new path with a known ttid still
          // reaches the version check in installFiles.
          XytInfo xytInfo = database.getStore().findByPath(unZipPath);
          if(xytInfo==null && unZipPath.endsWith(".xyt")){
            //再检查文件是否存在
            File file = new File(unZipPath);
            if (file.exists()) {
              //文件存在，再返回结果集合
              installList.add(unZipPath);
            }
          }
        }
        installFiles(installList,fromType);
        // Posted inside the try, so a store or parse exception reports 103 instead of success.
        postResult(callback,0,null);
      }catch (Exception e) {
        postResult(callback,103,e.getClass().getSimpleName()+":"+e.getMessage());
        return;
      }finally {
        log("BatchInstallRun cost ="+(System.currentTimeMillis()-beginTime)+"ms,"+"total="+assets.size()+",install="+installList.size());
      }
    }
  }



  /**
   * A null callback means no result is delivered. Code 0 calls onSuccess; any other code calls
   * onError with the message.
   */
  public final void postResult(InstallCallback callback,int errorCode,String message) {
    log("post errorCode="+errorCode);
    if(callback == null){
      return;
    }
    mainHandler.post(new Runnable() {
      @Override public void run() {
        if( errorCode == 0){
          callback.onSuccess();
        }else{
          callback.onError(errorCode,message);
        }
      }
    });
  }

  public void installZipAsync(String xytZipPath, InstallCallback callback) {
    // The scan task runs on the same single worker thread, so it waits behind any queued installs.
    executor.execute(new ScanTask(xytZipPath,FromType.SDCard,callback));
  }
}

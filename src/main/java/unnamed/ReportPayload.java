package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ReportPayload {
    // JSON 键名
    private static final String packageNameKey = StringDecoder.decode("");

    private static final String appVersionKey = StringDecoder.decode("");

    private static final String appIdKey = StringDecoder.decode("");

    private static final String regionKey = StringDecoder.decode("");

    private static final String deviceIdKey = StringDecoder.decode("");

    private static final String typeKey = StringDecoder.decode("");

    private static final String timestampKey = StringDecoder.decode("");

    private static final String extraInfoKey = StringDecoder.decode("");

    private static final String signatureKey = StringDecoder.decode("");

    // 应用包名
    private String packageName;

    // 应用版本信息
    private String appVersion;

    private String appId;

    private String region;

    // 设备Id
    private String deviceId;

    private int type = 4096;

    // 时间戳
    private long timestamp = System.currentTimeMillis();

    private String extraInfo;

    private String signature;

    public ReportPayload() {
    }

    public ReportPayload(String appId, String region) {
        this(4096, appId, region, "");
    }

    public ReportPayload(String appId, String region, String deviceId) {
        this(4096, appId, region, deviceId);
    }

    public ReportPayload(int type, String appId, String region, String deviceId) {
        this(type, appId, null, null, region, deviceId);
    }

    public ReportPayload(int type, String appId, String packageName, String appVersionName, String region,String deviceId) {
        this(type, appId, packageName, appVersionName, region, deviceId, "", "");
    }

    public ReportPayload(int type, String appId, String packageName, String appVersionName, String region, String deviceId, String extraInfo, String signature) {
        setType(type);
        setAppId(appId);
        setPackageName(packageName);
        setAppVersion(appVersionName);
        setRegion(region);
        setDeviceId(deviceId);
        setExtraInfo(extraInfo);
        setSignature(signature);
    }

    public static ReportPayload fromJson(String str) {
        ReportPayload payload = new ReportPayload();

        try {
            JSONObject root = new JSONObject(str);
            payload.setType(root.optInt(ReportPayload.typeKey, 0));
            payload.setAppId(root.optString(ReportPayload.appIdKey));
            payload.setRegion(root.optString(ReportPayload.regionKey));
            payload.setPackageName(root.optString(ReportPayload.packageNameKey, ""));
            payload.setAppVersion(root.optString(ReportPayload.appVersionKey, ""));
            payload.setDeviceId(root.optString(ReportPayload.deviceIdKey, ""));
            payload.setTimestamp(root.optLong(ReportPayload.timestampKey, System.currentTimeMillis()));
            payload.setExtraInfo(root.optString(ReportPayload.extraInfoKey));
            payload.setSignature(root.optString(ReportPayload.signatureKey));
            return payload;
        } catch (Exception ex) {
            ErrorLogger.logError(ex.getLocalizedMessage());
            return null;
        }
    }

    public String toJson() {
        JSONObject root = new JSONObject();
        try {
            root.putOpt(ReportPayload.typeKey, type);
            root.putOpt(ReportPayload.regionKey, region);
            root.putOpt(ReportPayload.appIdKey, appId);
            root.putOpt(ReportPayload.timestampKey, timestamp);

            // 以下为可选键值，为空时不写入
            if (!TextUtils.isEmpty(packageName)) {
                root.putOpt(ReportPayload.packageNameKey, packageName);
            }

            if (!TextUtils.isEmpty(appVersion)) {
                root.putOpt(ReportPayload.appVersionKey, appVersion);
            }

            if (!TextUtils.isEmpty(deviceId)) {
                root.putOpt(ReportPayload.deviceIdKey, deviceId);
            }

            if (!TextUtils.isEmpty(extraInfo)) {
                root.putOpt(ReportPayload.extraInfoKey, extraInfo);
            }

            if (!TextUtils.isEmpty(signature)) {
                root.putOpt(ReportPayload.signatureKey, signature);
            }
        } catch (Exception ex) {
            ErrorLogger.logError(ex.getLocalizedMessage());
        }
        return root.toString();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion + "";
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getExtraInfo() {
        return extraInfo;
    }


    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }


    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}

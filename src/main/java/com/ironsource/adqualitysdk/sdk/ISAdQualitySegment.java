package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** What the app tells the SDK about its user; each value stays unset until given. */
public class ISAdQualitySegment {
    private String name;
    private int age = -1;
    private String gender;
    private int level = -1;
    private AtomicBoolean isPaying;
    private double inAppPurchasesTotal = -1.0d;
    private long userCreationDate = 0;
    private final Map<String, String> customData = new HashMap<>();

    /** The segment name, or null when unset. */
    public String getName() {
        return name;
    }

    /** The user's age, or -1 when unset. */
    public int getAge() {
        return age;
    }

    /** The user's gender, or null when unset. */
    public String getGender() {
        return gender;
    }

    /** The user's level, or -1 when unset. */
    public int getLevel() {
        return level;
    }

    /** Whether the user pays, or null when unset. */
    public AtomicBoolean getIsPaying() {
        return isPaying;
    }

    /** The total of the user's in-app purchases, or -1 when unset. */
    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    /** When the user was created (ms), or 0 when unset. */
    public long getUserCreationDate() {
        return userCreationDate;
    }

    /** The app's own key/value pairs; never null. */
    public Map<String, String> getCustomData() {
        return customData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIsPaying(boolean isPaying) {
        this.isPaying = new AtomicBoolean(isPaying);
    }

    public void setInAppPurchasesTotal(double inAppPurchasesTotal) {
        this.inAppPurchasesTotal = inAppPurchasesTotal;
    }

    public void setUserCreationDate(long userCreationDate) {
        this.userCreationDate = userCreationDate;
    }

    public void setCustomData(String key, String value) {
        customData.put(key, value);
    }
}

package com.huawei.agconnect.core.impl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProviderDefine;

/**
 * The app's global services, declared in its manifest's application meta-data as an interface's name mapped to
 * the name of a class that implements it.
 */
public class ServiceRegistrarParser {

    private final Context context;

    public ServiceRegistrarParser(Context context) {
        this.context = context;
    }

    /**
     * Returns a new list on every call. The list is empty when the package or its meta-data cannot
     * be read.
     */
    public List<ProviderDefine> getServices() {
        List<ProviderDefine> services = new ArrayList<>();
        Bundle metaData;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return services;
        }
        if (metaData == null) {
            return services;
        }
        for (String key : metaData.keySet()) {
            Object value = metaData.get(key);
            // Only a string value can name an implementing class, so other meta-data types are
            // skipped.
            if (!(value instanceof String)) {
                continue;
            }
            try {
                Class<?> type = Class.forName(key);
                // Each call makes a new instance, so the implementation needs a no-argument
                // constructor.
                Object service = Class.forName((String) value).getDeclaredConstructor().newInstance();
                // A class that does not implement the key's interface is dropped without an error.
                if (type.isInstance(service)) {
                    services.add(ProviderDefine.builder(type, service).build());
                }
            } catch (ReflectiveOperationException e) {
                // not a service declaration: other meta-data, or a class that cannot be made
            }
        }
        return services;
    }
}

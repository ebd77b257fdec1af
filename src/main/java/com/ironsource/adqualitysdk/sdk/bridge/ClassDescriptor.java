/*
 * Holds one configuration scope: a name plus the names, field infos, fields and script functions
 * it was built from. The constructor and getters keep the given collections exactly as passed,
 * with no copies and no null checks. A caller that still holds one of those collections and
 * changes it therefore changes what this descriptor returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.Map;

/** One scope of script configuration: its names, field infos, named fields and script functions. */
public final class ClassDescriptor {
    private final String name;
    private final List<String> names;
    private final List<FieldInfo> fieldInfos;
    private final Map<String, FieldDescriptor> fields;
    private final Map<String, BridgeListener> listeners;

    public ClassDescriptor(String name, List<String> names, List<FieldInfo> fieldInfos, Map<String, FieldDescriptor> fields, Map<String, BridgeListener> listeners) {
        this.name = name;
        this.names = names;
        this.fieldInfos = fieldInfos;
        this.fields = fields;
        this.listeners = listeners;
    }

    public final String getName() {
        return name;
    }

    public final List<String> getNames() {
        return names;
    }

    public final List<FieldInfo> getFieldInfos() {
        return fieldInfos;
    }

    public final Map<String, FieldDescriptor> getFields() {
        return fields;
    }

    public final Map<String, BridgeListener> getListeners() {
        return listeners;
    }
}

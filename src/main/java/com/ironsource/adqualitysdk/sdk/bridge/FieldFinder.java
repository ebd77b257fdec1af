/*
 * Finds reflective Field objects on a class by testing each field's type, modifiers and position
 * against a ClassRegistry spec or against a type-name prefix. Every lookup goes through
 * addMatchingFields. That method takes fields from getFieldsFor (declared fields only, or a
 * superclass walk through getFieldsHierarchy), tests each with a FieldMatcher, makes each hit
 * accessible and collects it. The single-result lookups share one cachedFields list and one reused
 * fieldSpec under a lock on Clock.class, and clear the list on each call. collectFields also locks
 * FieldFinder.class, so findFirstField takes the Clock.class lock first and the FieldFinder.class
 * lock second, while listFields collects into a new list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    private List<Field> cachedFields;
    private FieldMatcher matcher;
    private ClassRegistry fieldSpec;

    /**
     * The anonymous matcher compares the field type's fully qualified name case-insensitively, so
     * the prefix "java.lang.str" matches a String field. It has no fieldSpec, so only cls's
     * declared fields are searched. The result is the first hit in getDeclaredFields order, or
     * null when there is none.
     */
    public final Field findFieldByTypeName(Class cls, final String prefix) {
        Field field;
        FieldMatcher typeNameMatcher = new FieldMatcher() {
            @Override
            public final boolean matches(Field candidate) {
                return candidate.getType().getName().toLowerCase().startsWith(prefix.toLowerCase());
            }
        };
        synchronized (Clock.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList();
            }

            // The list is reused across calls, so it must be cleared first; otherwise a field left
            // from an earlier lookup could be returned as element 0.
            this.cachedFields.clear();
            addMatchingFields(cls, typeNameMatcher, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }

            field = this.cachedFields.get(0);
        }
        return field;
    }

    public final <T> Field findFieldOfType(Class cls, Class<T> fieldType) {
        Field field;
        synchronized (Clock.class) {
            if (this.fieldSpec == null) {
                this.fieldSpec = new ClassRegistry();
            }

            // Only the target class of the shared registry is overwritten before each search.
            this.fieldSpec.setTargetClass(fieldType);
            field = findFirstField(cls, this.fieldSpec);
        }
        return field;
    }

    /**
     * Because of FieldMatcher's countdown, element 0 is the match at the position the spec's count
     * names; with count 2 this is the third matching field, or null if fewer than three match.
     */
    public final Field findFirstField(Class cls, ClassRegistry classRegistry) {
        synchronized (Clock.class) {
            if (this.cachedFields == null) {
                this.cachedFields = new ArrayList();
            }

            this.cachedFields.clear();
            collectFields(cls, classRegistry, this.cachedFields);
            if (this.cachedFields.isEmpty()) {
                return null;
            }

            return this.cachedFields.get(0);
        }
    }

    /**
     * Builds a new list per call, so the caller owns it; with count 2 it holds the third matching
     * field and every later one.
     */
    public final List<Field> listFields(Class cls, ClassRegistry fieldSpec) {
        ArrayList fields = new ArrayList();
        collectFields(cls, fieldSpec, fields);
        return fields;
    }

    private void collectFields(Class cls, ClassRegistry fieldSpec, List<Field> list) {
        synchronized (FieldFinder.class) {
            if (this.matcher == null) {
                this.matcher = new FieldMatcher();
            }
            // setFieldSpec also reloads the skip countdown from the spec, so the shared matcher
            // starts each search fresh.
            this.matcher.setFieldSpec(fieldSpec);
            addMatchingFields(cls, this.matcher, list);
        }
    }

    public static ClassRegistry.Builder newFieldSpecBuilder() {
        return new ClassRegistry.Builder();
    }

    public static Field[] getFieldsHierarchy(Class cls, boolean includeSuperclasses, int maxDepth, List<String> classNames) {
        Field[] result = new Field[0];
        // Climbs until it reaches a class that ArrayUtils.containsType accepts for classNames; if
        // no such class exists, the empty array is returned.
        while (cls != null && !ArrayUtils.containsType(cls, classNames)) {
            cls = cls.getSuperclass();
        }

        if (cls == null) {
            return result;
        } else {
            Field[] declaredFields = new Field[0];
            Field[] publicFields = new Field[0];
            try {
                declaredFields = cls.getDeclaredFields();
            } catch (Error e) {
            }

            try {
                publicFields = cls.getFields();
            } catch (Error e) {
            }
            // getFields also returns the class's own public fields, so a public field declared in
            // cls appears in both arrays.
            result = ArrayUtils.concat(declaredFields, publicFields);
            if (!includeSuperclasses) {
                return result;
            } else {
                Class superclass = cls.getSuperclass();
                int depth = 0;
                // maxDepth caps how many superclasses are added: 0 adds none and 2 adds the parent
                // and grandparent. A negative value never equals the counter, so the walk
                // continues until getSuperclass returns null.
                while (superclass != null && depth != maxDepth) {
                    // An Error raised while one class's fields are resolved drops only that array
                    // and keeps what was gathered so far.
                    try {
                        result = ArrayUtils.concat(result, superclass.getDeclaredFields());
                    } catch (Error e) {
                    }
                    try {
                        result = ArrayUtils.concat(result, superclass.getFields());
                    } catch (Error e) {
                    }
                    superclass = superclass.getSuperclass();
                    depth++;
                }
            }
            return result;
        }
    }

    private void addMatchingFields(Class cls, FieldMatcher fieldMatcher, List<Field> list) {
        for (Field field : getFieldsFor(cls, fieldMatcher.getFieldSpec())) {
            if (fieldMatcher.matches(field)) {
                // Each match is made accessible before it is stored, so callers can read private
                // fields directly.
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    private static Field[] getFieldsFor(Class cls, ClassRegistry classRegistry) {
        // With no spec, or with superclass search off, only declared fields are used; if reading
        // them throws an Error, the public fields, inherited ones included, are used instead.
        if (classRegistry == null || !classRegistry.includesSuperclasses()) {
            try {
                return cls.getDeclaredFields();
            } catch (Error e) {
                return cls.getFields();
            }
        } else {
            return getFieldsHierarchy(cls, classRegistry.includesSuperclasses(), classRegistry.getSuperclassDepth(), null);
        }
    }

    /**
     * Holds a spec and a countdown of matches still to skip; collectFields reuses one instance,
     * and findFieldByTypeName creates a subclass with its own test on each call.
     */
    class FieldMatcher {
        private int remaining;
        private ClassRegistry fieldSpec;

        private FieldMatcher() {
        }

        public final void setFieldSpec(ClassRegistry classRegistry) {
            this.fieldSpec = classRegistry;
            this.remaining = this.fieldSpec.getCount();
        }

        public final ClassRegistry getFieldSpec() {
            return this.fieldSpec;
        }

        // Matching fields are skipped until the remaining count reaches zero.
        public boolean matches(Field field) {
            // A field passes the modifier test only if it has every bit in getRequiredModifiers
            // and none in getExcludedModifiers; for example, required Modifier.STATIC (8) rejects
            // instance fields. Countdown example with count 2: the first two passing fields take
            // remaining to 1 and then 0 and are rejected, while the third and all later ones
            // return true.
            if (this.fieldSpec != null) {
                if ((field.getModifiers() & this.fieldSpec.getRequiredModifiers()) != this.fieldSpec.getRequiredModifiers() || (field.getModifiers() & this.fieldSpec.getExcludedModifiers()) != 0) {
                    return false;
                }

                // A field whose type is in the spec's class list is rejected even if it would
                // match the target type.
                if (this.fieldSpec.getClasses().contains(field.getType())) {
                    return false;
                }

                // isEnabled selects exact type equality; otherwise the target type and its
                // subtypes pass, so a target of Object accepts every non-primitive field.
                if (this.fieldSpec.isEnabled() ? field.getType().equals(this.fieldSpec.getTargetClass()) : this.fieldSpec.getTargetClass().isAssignableFrom(field.getType())) {
                    int count = this.remaining;
                    if (count == 0) {
                        return true;
                    }
                    this.remaining = count - 1;
                }
            }

            return false;
        }
    }
}

/*
 * Searches classes by reflection for methods that meet a FieldQuery, and separately links
 * ClassDescriptor objects into a parent chain for lookups by name. The static path goes from
 * findMethod or findMethods to collectMethods, which builds a new MethodFilter, and then to
 * collectMethodsByFilter, which gathers candidate methods and keeps those the filter accepts in
 * candidate order. The instance lookups search this finder's descriptor first and then each
 * parent, so an entry in a child hides an entry of the same name further up.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodFinder {
    private ClassDescriptor classInfo;
    private MethodFinder parent;

    /**
     * Returns the first accepted method, or null when none is accepted. With a match index of N in
     * the query, this is the (N+1)th method that meets the criteria.
     */
    public static Method findMethod(Class clazz, FieldQuery criteria) {
        List<Method> list = new ArrayList<Method>();
        collectMethods(clazz, criteria, list);
        if (!list.isEmpty())
            return list.get(0);
        return null;
    }

    public static List<Method> findMethods(Class clazz, FieldQuery query) {
        ArrayList<Method> list = new ArrayList<Method>();
        collectMethods(clazz, query, list);
        return list;
    }

    private static void collectMethods(Class clazz, FieldQuery query, List<Method> list) {
        // A new filter is created for every search, so its skip counter starts again from the
        // query's match index each time.
        MethodFilter filter = new MethodFilter();
        filter.setCriteria(query);
        collectMethodsByFilter(clazz, filter, list);
    }

    private static void collectMethodsByFilter(Class clazz, MethodFilter filter, List<Method> list) {
        FieldQuery query = filter.getCriteria();
        // Without superclass search only the class's own declared methods are candidates, and
        // inherited public methods are left out.
        List<Method> methods = (query == null || !query.includesSuperclasses())
                ? Arrays.asList(clazz.getDeclaredMethods())
                : getMethodsFromHierarchy(clazz, query.includesSuperclasses(), query.getSuperclassDepth());
        for (Method method : methods) {
            if (filter.matches(method))
                list.add(method);
        }
    }

    private static List<Method> getMethodsFromHierarchy(Class clazz, boolean searchHierarchy, int depth) {
        Method[] methods = new Method[0];
        if (clazz != null) {
            // Declared methods and public methods are joined without removing duplicates, so a
            // public method declared in clazz appears twice. Duplicates also count toward the
            // match index.
            methods = ArrayUtils.concat(clazz.getDeclaredMethods(), clazz.getMethods());
            if (!searchHierarchy)
                return Arrays.asList(methods);
            int level = 0;
            Class superclass = clazz.getSuperclass();
            // Climbs depth superclasses. Depth 0 adds none, and a negative depth never equals
            // level, so it climbs to Object. For example, with C extends B extends A and depth 2,
            // the methods of B and A are added.
            while (superclass != null && level != depth)
            {
                methods = ArrayUtils.concat(ArrayUtils.concat(methods, superclass.getDeclaredMethods()), superclass.getMethods());
                level++;
                superclass = superclass.getSuperclass();
            }
        }
        return Arrays.asList(methods);
    }

    public MethodFinder() {}
    public MethodFinder(ClassDescriptor descriptor, MethodFinder parentFinder) {
        classInfo = descriptor;
        parent = parentFinder;
    }
    public final String getName() {
        return this.classInfo.getName();
    }
    public final MethodFinder getParent() {
        return this.parent;
    }
    /**
     * Returns a new list each call, with this descriptor's names first and then each ancestor's
     * names in order. Duplicates across levels are kept.
     */
    public final List<String> getNames() {
        List list = new ArrayList(this.classInfo.getNames());
        MethodFinder methodFinder = this.parent;
        if (methodFinder != null)
            list.addAll(methodFinder.getNames());
        return list;
    }
    public final List<FieldInfo> getFieldInfos() {
        List list = new ArrayList(this.classInfo.getFieldInfos());
        MethodFinder methodFinder = this.parent;
        if (methodFinder != null)
            list.addAll(methodFinder.getFieldInfos());
        return list;
    }

    /**
     * Returns null when no finder in the chain has the name. The nearest finder that defines it
     * wins.
     */
    public final FieldDescriptor findField(String name) {
        MethodFinder self = this;
        FieldDescriptor field;
        do {
            field = self.classInfo.getFields().get(name);
            if (field != null)
                return field;
            self = self.parent;
        } while (self != null);
        return field;
    }

    public final BridgeListener findMethodInfo(String name) {
        MethodFinder self = this;
        BridgeListener method;
        do {
            method = self.classInfo.getListeners().get(name);
            if (method != null)
                return method;
            self = self.parent;
        } while (self != null);
        return method;
    }

    static final class MethodFilter {
        private FieldQuery criteria;
        /**
         * Number of matching methods still to reject before matches begin to be accepted.
         */
        private int remaining;

        public final void setCriteria(FieldQuery criteria) {
            this.criteria = criteria;
            remaining = criteria.getMatchIndex();
        }
        public final FieldQuery getCriteria() {
            return this.criteria;
        }
        /**
         * Modifier bits must all be present in the required set and none in the excluded set.
         * Parameter types must be equal position by position, so a subtype does not match. A
         * parameter count of -1 allows any arity.
         */
        public final boolean matches(Method method) {
            if (this.criteria != null) {
                if ((method.getModifiers() & criteria.getRequiredModifiers()) != criteria.getRequiredModifiers())
                    return false;
                if ((method.getModifiers() & criteria.getExcludedModifiers()) != 0)
                    return false;
                if (criteria.getExcludedReturnTypes().contains(method.getReturnType()))
                    return false;
                Class[] parameterTypes = method.getParameterTypes();
                if (criteria.getParameterCount() != -1 && criteria.getParameterCount() != parameterTypes.length)
                    return false;
                List<Class> list = criteria.getParameterTypes();
                if (list != null) {
                    if (list.size() != parameterTypes.length)
                        return false;
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).equals(parameterTypes[i]))
                            return false;
                    }
                }
                if (criteria.getReturnType() != null) {
                    // In the non-exact case the method's return type only has to be assignable to
                    // the query type, so a method returning String passes a query for Object.
                    if (criteria.isExactReturnType()) {
                        if (!method.getReturnType().equals(criteria.getReturnType()))
                            return false;
                    } else if (!criteria.getReturnType().isAssignableFrom(method.getReturnType())) {
                        return false;
                    }
                }
                // Matching methods are skipped until the requested match index is reached
                int count = this.remaining;
                // Once remaining reaches 0 it stays 0, so every later match is accepted as well.
                // This is why findMethods returns all matches from index N onward.
                if (count == 0)
                    return true;
                this.remaining = count - 1;
            }
            // Also the result when criteria is null, so a filter without criteria accepts no
            // method.
            return false;
        }


        private MethodFilter() {}
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ReflectionHelpersTest {

    static class Base {
        protected String inherited = "i";
    }

    static class Sample extends Base {
        private static int counter;
        private static final int LIMIT = 3;
        private int size;
        private String name = "n";
        private ArrayList<String> items = new ArrayList<>();

        String getName() {
            return name;
        }

        String greet(String who) {
            return who;
        }
    }

    /** Calls a private member of a builder the way the script's named calls reach it. */
    static Object call(Object target, String name, Class<?>[] types, Object... args) throws Exception {
        Method method = target.getClass().getDeclaredMethod(name, types);
        method.setAccessible(true);
        return method.invoke(target, args);
    }

    private static Set<String> names(List<? extends java.lang.reflect.Member> members) {
        Set<String> set = new HashSet<>();
        for (java.lang.reflect.Member member : members) {
            set.add(member.getName());
        }
        return set;
    }

    /** Job 1: fields by type, by type-name prefix and by a built spec; methods by a built query. */
    @Test
    public void findsFieldsAndMethods() throws Exception {
        FieldFinder finder = new FieldFinder();
        assertEquals("name", finder.findFieldOfType(Sample.class, String.class).getName());
        assertEquals("items", finder.findFieldByTypeName(Sample.class, "JAVA.UTIL.ARRAY").getName());
        ClassRegistry spec = FieldFinder.newFieldSpecBuilder().withTargetClass(int.class)
                .withFlags(Modifier.STATIC).withMask(Modifier.FINAL).build();
        assertEquals(Collections.singleton("counter"), names(finder.listFields(Sample.class, spec)));

        FieldQuery.Builder builder = new FieldQuery.Builder();
        call(builder, "setType", new Class[]{Class.class}, String.class);
        call(builder, "setLimit", new Class[]{int.class}, 1);
        FieldQuery query = (FieldQuery) call(builder, "build", new Class[0]);
        assertEquals("greet", MethodFinder.findMethod(Sample.class, query).getName());
    }

    /** Job 2: a field handle reads and writes; a collection or map handle reads its element. */
    @Test
    public void accessorReadsAndWrites() throws Exception {
        Sample sample = new Sample();
        Field field = Sample.class.getDeclaredField("name");
        field.setAccessible(true);
        FieldAccessor<String> accessor = new FieldAccessor<>(field, sample, null);
        assertEquals("n", accessor.get());
        call(accessor, "set", new Class[]{Object.class}, "m");
        assertEquals("m", sample.getName());
        assertEquals("x", new FieldAccessor<String>(Arrays.asList("x"), "x", null).get());
        assertEquals("v", new FieldAccessor<String>(Collections.singletonMap("k", "v"), "v", null).get());
    }

    /** Job 3: a proxy of an interface over a target is recognised; plain objects are not. */
    @Test
    public void proxyIsRecognised() {
        Runnable target = new Runnable() {
            @Override
            public void run() {
            }
        };
        Object proxy = ProxyUtils.createProxy(Runnable.class, target, null);
        assertTrue(proxy instanceof Runnable);
        assertTrue(ProxyUtils.isProxy(proxy));
        assertFalse(ProxyUtils.isProxy(target));
    }

    /** An unknown name ends the query builder's dispatch with null instead of spinning for ever. */
    @Test(timeout = 5000)
    public void queryBuilderUnknownNameReturnsNull() {
        assertNull(new FieldQuery.Builder().invoke("noSuchCall", new ArrayList<Object>(), null));
    }

    /** The superclass setting written by the field builder reaches the finder's walk. */
    @Test
    public void fieldSpecSearchesSuperclasses() throws Exception {
        ClassRegistry.Builder builder = FieldFinder.newFieldSpecBuilder().withTargetClass(String.class);
        assertEquals(Collections.singleton("name"), names(new FieldFinder().listFields(Sample.class, builder.build())));
        call(builder, "withState", new Class[]{boolean.class, int.class}, true, -1);
        assertEquals(new HashSet<>(Arrays.asList("name", "inherited")),
                names(new FieldFinder().listFields(Sample.class, builder.build())));
    }

    /** The exact-return-type setting of the method query: exact misses a supertype, assignable finds it. */
    @Test
    public void methodQueryExactReturnType() throws Exception {
        FieldQuery.Builder builder = new FieldQuery.Builder();
        call(builder, "setType", new Class[]{Class.class}, CharSequence.class);
        call(builder, "setLimit", new Class[]{int.class}, 1);
        assertNull(MethodFinder.findMethod(Sample.class, (FieldQuery) call(builder, "build", new Class[0])));
        call(builder, "setSubtypeMatch", new Class[]{boolean.class}, false);
        assertEquals("greet", MethodFinder.findMethod(Sample.class, (FieldQuery) call(builder, "build", new Class[0])).getName());
    }
}

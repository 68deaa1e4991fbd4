/*
 * Stand-in for io.realm.RealmQuery (Realm Java cannot load on a desktop JVM): predicates on the model's fields
 * (by their Java names, read by reflection) over the rows of a RealmStore table. Conditions are joined by AND,
 * or() starts an alternative, beginGroup/endGroup bracket conditions, not() negates the next condition or group;
 * sort/distinct apply in call order.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Pattern;

public class RealmQuery<E> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Alternatives of the open group, each a list of conditions joined by AND; outer groups wait on the stack. */
    private List<List<Predicate<Object>>> alternatives = newGroup();
    private final Deque<List<List<Predicate<Object>>>> outerGroups = new ArrayDeque<>();
    private final Deque<Boolean> groupNegated = new ArrayDeque<>();
    private final List<Function<List<E>, List<E>>> descriptors = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        Field f = RealmStore.field(clazz, fieldName);
        return addCondition(row -> valueTest.test(RealmStore.get(f, row)));
    }

    private RealmQuery<E> addCondition(Predicate<Object> p) {
        if (negateNext) {
            p = p.negate();
            negateNext = false;
        }
        alternatives.get(alternatives.size() - 1).add(p);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object row) {
        return group.stream().anyMatch(all -> all.stream().allMatch(p -> p.test(row)));
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> like(String fieldName, String value) {
        StringBuilder re = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*') {
                re.append(".*");
            } else if (c == '?') {
                re.append('.');
            } else {
                re.append(Pattern.quote(String.valueOf(c)));
            }
        }
        Pattern p = Pattern.compile(re.toString(), Pattern.DOTALL);
        return add(fieldName, v -> v != null && p.matcher(v.toString()).matches());
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return add(fieldName, v -> v != null && v.toString().startsWith(value));
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && ((Number) v).doubleValue() < value);
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        alternatives.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        outerGroups.push(alternatives);
        groupNegated.push(negateNext);
        negateNext = false;
        alternatives = newGroup();
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> group = alternatives;
        alternatives = outerGroups.pop();
        negateNext = groupNegated.pop();
        return addCondition(row -> matches(group, row));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field f = RealmStore.field(clazz, fieldName);
        Comparator<Object> byValue = Comparator.nullsFirst((a, b) -> ((Comparable) a).compareTo(b));
        Comparator<E> c = (a, b) -> byValue.compare(RealmStore.get(f, a), RealmStore.get(f, b));
        descriptors.add(list -> {
            list.sort(c);
            return list;
        });
        return this;
    }

    public RealmQuery<E> distinct(String fieldName) {
        Field f = RealmStore.field(clazz, fieldName);
        descriptors.add(list -> {
            Set<Object> seen = new HashSet<>();
            List<E> out = new ArrayList<>();
            for (E e : list) {
                if (seen.add(RealmStore.get(f, e))) {
                    out.add(e);
                }
            }
            return out;
        });
        return this;
    }

    @SuppressWarnings("unchecked")
    List<E> evaluate() {
        List<E> out = new ArrayList<>();
        for (Object row : realm.store().rows(clazz)) {
            if (matches(alternatives, row)) {
                out.add((E) row);
            }
        }
        for (Function<List<E>, List<E>> d : descriptors) {
            out = d.apply(out);
        }
        return out;
    }

    Realm realm() {
        return realm;
    }

    Class<E> type() {
        return clazz;
    }

    public RealmResults<E> findAll() {
        realm.touch(clazz);
        return new RealmResults<>(this);
    }

    public E findFirst() {
        realm.touch(clazz);
        List<E> list = evaluate();
        return list.isEmpty() ? null : list.get(0);
    }

    public long count() {
        return evaluate().size();
    }
}

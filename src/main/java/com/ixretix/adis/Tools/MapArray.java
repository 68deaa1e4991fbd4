package com.ixretix.adis.Tools;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Упорядоченный список пар ключ-значение (отметки чекбоксов карты вызова).
 * put с существующим ключом меняет значение, с новым - добавляет в конец.
 */
public class MapArray implements Serializable {

    public class Element implements Serializable {
        String key;
        String value;
        boolean valueB;

        Element(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public boolean getValueB() {
            return valueB;
        }

        public void setValueB(boolean valueB) {
            this.valueB = valueB;
            this.value = String.valueOf(valueB);
        }
    }

    ArrayList<Element> array = new ArrayList<>();

    Element find(String key) {
        for (Element e : array) {
            if (e.key.equals(key)) return e;
        }
        Element e = new Element(key);
        array.add(e);
        return e;
    }

    public void put(String key, String value) {
        find(key).value = value;
    }

    public void put(String key, boolean value) {
        find(key).setValueB(value);
    }

    public void put(Element element) {
        Element e = find(element.key);
        e.value = element.value;
        e.valueB = element.valueB;
    }

    public void clear() {
        array.clear();
    }

    public ArrayList<Element> getArray() {
        return array;
    }

    public int getCount() {
        return array.size();
    }

    public Element getItem(int index) {
        return array.get(index);
    }
}

/*
 * Holds a trigger's name and value, with Lombok generating a builder, getters, an all-arguments
 * constructor and a no-arguments constructor.
 */
package com.ixretix.adis.templates.CallTemplate;

import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/*
    Класс - триггер, бизнес- логика шаблона на этапе его заполнения
 */


@Builder
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class Trigger {

    public String trigger_name;

    public String trigger_value;

    /**
     * Two triggers are equal when both name and value match, nulls included; hashCode hashes the
     * same pair, so equal triggers collide in sets and map keys.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Trigger trigger = (Trigger) o;
        return Objects.equals(trigger_name, trigger.trigger_name)
                && Objects.equals(trigger_value, trigger.trigger_value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(trigger_name, trigger_value);
    }

}

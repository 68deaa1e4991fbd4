/*
 * Pairs a template's title with one of its sections, as one row of the template choice list.
 */
package com.ixretix.adis.templates.Adapters;

import com.ixretix.adis.templates.CallTemplate.Section;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Builder
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class ChoiceTemplateListItem {
    String title;
    Section section;
}

/*
 * Tells RecyclerView's DiffUtil how two lists of medication template groups differ, so only
 * changed rows are updated. Two entries count as the same group when their ids match. A matched
 * pair counts as unchanged only when both its medics and its name are equal by equals().
 */
package com.ixretix.adis.dialogs.medics;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public class MedicsDiffUtilCallback extends DiffUtil.Callback {

        ArrayList<NewMedicsDialog.MedicsTemplateGroup> MedicsGroupsBase;
        ArrayList<NewMedicsDialog.MedicsTemplateGroup> MedicsGroupsCurrent;

        public MedicsDiffUtilCallback(ArrayList<NewMedicsDialog.MedicsTemplateGroup> MedicsGroupsBase, ArrayList<NewMedicsDialog.MedicsTemplateGroup> MedicsGroupsCurrent) {
        this.MedicsGroupsBase = MedicsGroupsBase;
        this.MedicsGroupsCurrent = MedicsGroupsCurrent;
    }

        @Override
        public int getOldListSize() {return MedicsGroupsBase.size();}

        @Override
        public int getNewListSize() {
        return MedicsGroupsCurrent.size();
    }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        NewMedicsDialog.MedicsTemplateGroup groupBase = MedicsGroupsBase.get(oldItemPosition);
        NewMedicsDialog.MedicsTemplateGroup groupNew = MedicsGroupsCurrent.get(newItemPosition);
        return groupBase.id == groupNew.id;
    }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        NewMedicsDialog.MedicsTemplateGroup groupBase = MedicsGroupsBase.get(oldItemPosition);
        NewMedicsDialog.MedicsTemplateGroup groupNew = MedicsGroupsCurrent.get(newItemPosition);
        // DiffUtil calls this only for pairs that areItemsTheSame accepted; a false result makes
        // that row rebind without moving.
        return groupBase.medics.equals(groupNew.medics) && groupBase.name.equals(groupNew.name);
    }
    }

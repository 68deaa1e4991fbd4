/*
 * Holds one sub-medicament entry as a set of strings and can be sent between components as a
 * Parcel or as a Java Serializable. A quantity string containing "##" is not kept as a quantity:
 * both the five-argument constructor and the Parcel constructor move it into factor and leave sum
 * empty. writeToParcel and the Parcel constructor handle the seven fields in the same order, which
 * has to stay in step.
 */
package com.ixretix.adis.medical_list;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class SubMedicament implements Parcelable, Serializable {

    /**
     * All fields start as empty strings, so an instance made with the no-argument constructor has
     * no null fields.
     */
    String name = "";
    String id = "";
    String sum = "";
    String factor = "";
    String parent_sum = "";
    String sub_id = "";
    String global_id = "";

    public SubMedicament() {
    }

    public SubMedicament(String name, String id, String sum,String sub_id,String global_id) {
        this.name = name;
        this.id = id;
        this.sum = sum;
        // a sum marked with "##" is stored as the factor instead
        if (sum.contains("##")){
            setFactor(sum);
            this.sum = "";
        }
        this.sub_id = sub_id;
        this.global_id = global_id;
    }

    public String getFactor() {
        return factor;
    }

    public void setFactor(String factor) {
        this.factor = factor;
    }

     public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getGlobal_id() {
        return global_id;
    }

    public void setGlobal_id(String global_id) {
        this.global_id = global_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * parent_sum is not set by either public constructor, only here or when read from a Parcel.
     */
    public void setParent_sum(String parent_sum) {
        this.parent_sum = parent_sum;
    }

    public String getParent_sum() {
        return parent_sum;
    }

    public String getId() {
        return id;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }


    /**
     * Rebuilds instances through the Parcel constructor, so the "##" rule applies again on
     * arrival.
     */
    public static final Creator<SubMedicament> CREATOR = new Creator<SubMedicament>() {
        @Override
        public SubMedicament createFromParcel(Parcel in) {
            return new SubMedicament(in);
        }

        @Override
        public SubMedicament[] newArray(int size) {
            return new SubMedicament[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // The write order must match the read order in SubMedicament(Parcel), or the fields would
        // shift into each other.
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(sum);
        dest.writeString(factor);
        dest.writeString(parent_sum);
        dest.writeString(sub_id);
        dest.writeString(global_id);
    }

    protected SubMedicament(Parcel in) {
        name = in.readString();
        id = in.readString();
        sum = in.readString();
        factor = in.readString();
        parent_sum = in.readString();
        sub_id = in.readString();
        global_id = in.readString();
        // Applies the same "##" rule as the five-argument constructor to the sum read from the
        // Parcel.
        if (sum.contains("##")){
            setFactor(sum);
            sum = "";
        }
    }


}

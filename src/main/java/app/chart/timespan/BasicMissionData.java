/*
 * Carries one mission snapshot between Android components as a Parcelable value: a current mission
 * string, a bank id string, a list of MissionData entries and four lists of MissionStep entries.
 * The constructor rejects any null argument through Kotlin's Intrinsics checks, and equals,
 * hashCode and toString all cover the same seven fields. writeToParcel and
 * CREATOR.createFromParcel form a pair that must keep the same field order, with each list written
 * as its size followed by its items, so a field added to one side has to be added at the same
 * position on the other.
 */
package app.chart.timespan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.common.MissionData;
import jp.co.belvarix.fxdemo.data.dao.common.MissionStep;
import kotlin.jvm.internal.Intrinsics;

public final class BasicMissionData implements Parcelable
{
    /**
     * Each parameter goes through Intrinsics.checkNotNullParameter, which throws with the
     * parameter name when it is null; the lists are stored as given, not copied, so later changes
     * through the caller's reference show up in this object.
     */
    public BasicMissionData(String currentMission, List memberStepData, String bankId, List step1, List step2, List step3, List step4)
    {
        Intrinsics.checkNotNullParameter(currentMission, "currentMission");
        Intrinsics.checkNotNullParameter(memberStepData, "memberStepData");
        Intrinsics.checkNotNullParameter(bankId, "bankId");
        Intrinsics.checkNotNullParameter(step1, "step1");
        Intrinsics.checkNotNullParameter(step2, "step2");
        Intrinsics.checkNotNullParameter(step3, "step3");
        Intrinsics.checkNotNullParameter(step4, "step4");
        this.currentMission = currentMission;
        this.memberStepData = memberStepData;
        this.bankId = bankId;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
    }

    public final String getCurrentMission()
    {
        return currentMission;
    }

    /**
     * Returns the stored list itself, so changing it also changes what equals, hashCode and
     * writeToParcel see.
     */
    public final List getMemberStepData()
    {
        return memberStepData;
    }

    public final String getBankId()
    {
        return bankId;
    }

    public final List getStep1()
    {
        return step1;
    }

    public final List getStep2()
    {
        return step2;
    }

    public final List getStep3()
    {
        return step3;
    }

    public final List getStep4()
    {
        return step4;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("BasicMissionData(currentMission=").append(currentMission).append(", memberStepData=").append(memberStepData).append(", bankId=").append(bankId).append(", step1=").append(step1).append(", step2=").append(step2).append(", step3=").append(step3).append(", step4=").append(step4).append(')').toString();
    }

    @Override
    public int hashCode()
    {
        // Folds the seven field hashes in declaration order with multiplier 31 in wrapping int
        // arithmetic; with the first two hashes at 1 and 2 the first step gives 1 * 31 + 2 = 33.
        // Because equals compares the same fields, equal objects get equal hashes.
        return (((((currentMission.hashCode() * 31 + memberStepData.hashCode()) * 31 + bankId.hashCode()) * 31 + step1.hashCode()) * 31 + step2.hashCode()) * 31 + step3.hashCode()) * 31 + step4.hashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        // instanceof is also false for null, so a null argument returns false here.
        if(!(other instanceof BasicMissionData))
            return false;
        BasicMissionData basicmissiondata = (BasicMissionData)other;
        // Intrinsics.areEqual delegates to equals and accepts nulls; for the lists this is an
        // in-order, element-by-element comparison, so the same items in a different order are
        // unequal.
        if(!Intrinsics.areEqual(currentMission, basicmissiondata.currentMission))
            return false;
        if(!Intrinsics.areEqual(memberStepData, basicmissiondata.memberStepData))
            return false;
        if(!Intrinsics.areEqual(bankId, basicmissiondata.bankId))
            return false;
        if(!Intrinsics.areEqual(step1, basicmissiondata.step1))
            return false;
        if(!Intrinsics.areEqual(step2, basicmissiondata.step2))
            return false;
        if(!Intrinsics.areEqual(step3, basicmissiondata.step3))
            return false;
        return Intrinsics.areEqual(step4, basicmissiondata.step4);
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order is currentMission, memberStepData, bankId, then step1 to step4;
        // createFromParcel reads in exactly this order, and any mismatch shifts every later read.
        out.writeString(currentMission);
        List list = memberStepData;
        // Each list is written as its size and then each element's own writeToParcel output, so
        // two MissionData items become the int 2 followed by two element payloads; an element that
        // is not a MissionData makes the cast throw ClassCastException.
        out.writeInt(list.size());
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) 
        {
            MissionData missiondata = (MissionData)iterator.next();
            missiondata.writeToParcel(out, flags);
        }
        out.writeString(bankId);
        List list1 = step1;
        // The four step lists use the same size-then-items layout, and each element must be a
        // MissionStep.
        out.writeInt(list1.size());
        Iterator iterator1 = list1.iterator();
        while(iterator1.hasNext()) 
        {
            MissionStep missionstep = (MissionStep)iterator1.next();
            missionstep.writeToParcel(out, flags);
        }
        List list2 = step2;
        out.writeInt(list2.size());
        Iterator iterator2 = list2.iterator();
        while(iterator2.hasNext()) 
        {
            MissionStep missionstep1 = (MissionStep)iterator2.next();
            missionstep1.writeToParcel(out, flags);
        }
        List list3 = step3;
        out.writeInt(list3.size());
        Iterator iterator3 = list3.iterator();
        while(iterator3.hasNext()) 
        {
            MissionStep missionstep2 = (MissionStep)iterator3.next();
            missionstep2.writeToParcel(out, flags);
        }
        List list4 = step4;
        out.writeInt(list4.size());
        Iterator iterator4 = list4.iterator();
        while(iterator4.hasNext()) 
        {
            MissionStep missionstep3 = (MissionStep)iterator4.next();
            missionstep3.writeToParcel(out, flags);
        }
    }

    @Override
    public int describeContents()
    {
        // Zero reports no special contents such as file descriptors.
        return 0;
    }

    private final String currentMission;
    private final List memberStepData;
    private final String bankId;
    private final List step1;
    private final List step2;
    private final List step3;
    private final List step4;

    public static final Parcelable.Creator<BasicMissionData> CREATOR = new Parcelable.Creator<BasicMissionData>() {

        @Override
        public BasicMissionData createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String currentMission;
            List memberStepData;
            List step1;
            List step2;
            List step3;
            List step4;
            String bankId;
            // readString can return null, and a null here reaches the constructor and makes it
            // throw.
            currentMission = parcel.readString();
            int memberCount = parcel.readInt();
            // The count sizes the ArrayList up front; zero yields an empty list, and a negative
            // count makes the ArrayList constructor throw IllegalArgumentException before the loop
            // starts.
            memberStepData = new ArrayList(memberCount);
            for(int counter = 0; counter != memberCount; counter++)
            {
                // Depends on MissionData.CREATOR reading back what MissionData.writeToParcel
                // wrote, so that the parcel is left at the next item.
                MissionData element = (MissionData)MissionData.CREATOR.createFromParcel(parcel);
                memberStepData.add(element);
            }
            bankId = parcel.readString();

            int step1Count = parcel.readInt();
            step1 = new ArrayList(step1Count);
            for(int counter = 0; counter != step1Count; counter++)
            {
                MissionStep element = (MissionStep)MissionStep.CREATOR.createFromParcel(parcel);
                step1.add(element);
            }
            int step2Count = parcel.readInt();
            step2 = new ArrayList(step2Count);
            for(int counter = 0; counter != step2Count; counter++)
            {
                MissionStep element = (MissionStep)MissionStep.CREATOR.createFromParcel(parcel);
                step2.add(element);
            }
            int step3Count = parcel.readInt();
            step3 = new ArrayList(step3Count);
            for(int counter = 0; counter != step3Count; counter++)
            {
                MissionStep element = (MissionStep)MissionStep.CREATOR.createFromParcel(parcel);
                step3.add(element);
            }
            int step4Count = parcel.readInt();
            step4 = new ArrayList(step4Count);
            for(int counter = 0; counter != step4Count; counter++)
            {
                MissionStep element = (MissionStep)MissionStep.CREATOR.createFromParcel(parcel);
                step4.add(element);
            }

            return new BasicMissionData(currentMission, memberStepData, bankId, step1, step2, step3, step4);
        }

        @Override
        public BasicMissionData[] newArray(int size)
        {
            // Returns an array of nulls of the requested length.
            return new BasicMissionData[size];
        }

    };
}

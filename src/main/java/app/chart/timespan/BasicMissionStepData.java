/*
 * Carries a mission step selection as a Parcelable value: current and selected step strings, a
 * bank id and a list of MissionStep tasks. The constructor rejects null arguments, equals and
 * hashCode use all four fields, and writeToParcel and CREATOR.createFromParcel must keep the same
 * order: three strings, then the task count and each task.
 */
package app.chart.timespan;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.common.MissionStep;
import kotlin.jvm.internal.Intrinsics;

public final class BasicMissionStepData implements Parcelable
{
    /**
     * Null arguments throw through Intrinsics.checkNotNullParameter; stepTasks is stored without
     * copying.
     */
    public BasicMissionStepData(String currentMissionStep, String selectedMissionStep, String bankId, List stepTasks)
    {
        Intrinsics.checkNotNullParameter(currentMissionStep, "currentMissionStep");
        Intrinsics.checkNotNullParameter(selectedMissionStep, "selectedMissionStep");
        Intrinsics.checkNotNullParameter(bankId, "bankId");
        Intrinsics.checkNotNullParameter(stepTasks, "stepTasks");
        this.currentMissionStep = currentMissionStep;
        this.selectedMissionStep = selectedMissionStep;
        this.bankId = bankId;
        this.stepTasks = stepTasks;
    }

    public final String getSelectedMissionStep()
    {
        return selectedMissionStep;
    }

    public final String getBankId()
    {
        return bankId;
    }

    /**
     * Returns the stored list, so edits through it change equals, hashCode and the parcel
     * contents.
     */
    public final List getStepTasks()
    {
        return stepTasks;
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append("BasicMissionStepData(currentMissionStep=").append(currentMissionStep).append(", selectedMissionStep=").append(selectedMissionStep).append(", bankId=").append(bankId).append(", stepTasks=").append(stepTasks).append(')').toString();
    }

    @Override
    public int hashCode()
    {
        int currentStepHash = currentMissionStep.hashCode();
        int selectedStepHash = selectedMissionStep.hashCode();
        int bankIdHash = bankId.hashCode();
        int tasksHash = stepTasks.hashCode();
        // Folds the four field hashes in declaration order; with hashes 1, 2, 3 and 4 the result
        // is ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap around in int arithmetic.
        return ((currentStepHash * 31 + selectedStepHash) * 31 + bankIdHash) * 31 + tasksHash;
    }

    @Override
    public boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(!(other instanceof BasicMissionStepData))
            return false;
        BasicMissionStepData basicmissionstepdata = (BasicMissionStepData)other;
        // areEqual delegates to equals and accepts nulls; the final list comparison is in order,
        // element by element.
        if(!Intrinsics.areEqual(currentMissionStep, basicmissionstepdata.currentMissionStep))
            return false;
        if(!Intrinsics.areEqual(selectedMissionStep, basicmissionstepdata.selectedMissionStep))
            return false;
        if(!Intrinsics.areEqual(bankId, basicmissionstepdata.bankId))
            return false;
        return Intrinsics.areEqual(stepTasks, basicmissionstepdata.stepTasks);
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(currentMissionStep);
        out.writeString(selectedMissionStep);
        out.writeString(bankId);
        List list = stepTasks;
        // The size goes first so createFromParcel knows how many MissionStep payloads follow; an
        // element that is not a MissionStep makes the cast throw.
        out.writeInt(list.size());
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) 
        {
            MissionStep missionstep = (MissionStep)iterator.next();
            missionstep.writeToParcel(out, flags);
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    private final String currentMissionStep;
    private final String selectedMissionStep;
    private final String bankId;
    private final List stepTasks;

    public static final Parcelable.Creator<BasicMissionStepData> CREATOR = new Parcelable.Creator<BasicMissionStepData>() {

        @Override
        public BasicMissionStepData createFromParcel(Parcel parcel)
        {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the three strings in the order writeToParcel wrote them; a null from
            // readString makes the constructor throw.
            String currentMissionStep = parcel.readString();
            String selectedMissionStep = parcel.readString();
            String bankId = parcel.readString();
            int taskCount = parcel.readInt();
            // A zero count gives an empty list; a negative count makes the ArrayList constructor
            // throw IllegalArgumentException.
            List stepTasks = new ArrayList(taskCount);
            for(int counter = 0; counter != taskCount; counter++)
            {
                MissionStep element = (MissionStep)MissionStep.CREATOR.createFromParcel(parcel);
                stepTasks.add(element);
            }
            return new BasicMissionStepData(currentMissionStep, selectedMissionStep, bankId, stepTasks);
        }

        @Override
        public BasicMissionStepData[] newArray(int size)
        {
            return new BasicMissionStepData[size];
        }

    };
}

/*
 * Hosts the mission table screen. It reads the parcelled step data from the launching Intent,
 * hands it to a MissionTableFragment placed in contentContainerMissionList, and finishes with
 * RESULT_OK once that fragment reports it has closed.
 */
package jp.co.belvarix.fxdemo.screen.study.mission;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.belvarix.fxdemo.R;

import app.chart.timespan.BasicMissionStepData;

public class MissionListActivity extends AppCompatActivity {
    private BasicMissionStepData stepData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mission_list);

        // This key string must match the one the launching code used; if the extra is missing,
        // null is passed on to the fragment.
        stepData = getIntent().getParcelableExtra(
            "jp.co.belvarix.fxdemo.BASIC_MISSION_STEP_DATA");

        MissionTableFragment missionTableFragment =
            MissionTableFragment.newInstance(stepData);

        missionTableFragment.setCloseListener(new MissionTableFragment.OnCloseListener() {

            @Override
            public void onClose() {
                Intent intent = new Intent();
                // The result Intent is empty, so the caller learns only RESULT_OK and gets no data
                // back.
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        getSupportFragmentManager().beginTransaction()
            .replace(R.id.contentContainerMissionList, missionTableFragment)
            .commit();
    }
}

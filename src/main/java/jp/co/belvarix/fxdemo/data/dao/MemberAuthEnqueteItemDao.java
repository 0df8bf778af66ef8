/*
 * Maps five JSON keys, age, iamt, icontact, icontactw and igoal, onto String fields that Gson
 * fills by reflection. The accessors do no conversion.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthEnqueteItemDao {
    /**
     * Every field here is a String. Gson's string adapter also accepts a JSON number, so an age
     * sent as 30 is stored as "30" with no parse error, but comparing ages means parsing them
     * first.
     */
    @Expose
    @SerializedName("age")
    private String age;
    @Expose
    @SerializedName("iamt")
    private String iamt;
    @Expose
    @SerializedName("icontact")
    private String icontact;
    @Expose
    @SerializedName("icontactw")
    private String icontactw;
    @Expose
    @SerializedName("igoal")
    private String igoal;

    public String getAge() {
        return age;
    }

    public String getIamt() {
        return iamt;
    }

    public String getIcontact() {
        return icontact;
    }

    public String getIcontactw() {
        return icontactw;
    }

    public String getIgoal() {
        return igoal;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setIamt(String iamt) {
        this.iamt = iamt;
    }

    public void setIcontact(String icontact) {
        this.icontact = icontact;
    }

    public void setIcontactw(String icontactw) {
        this.icontactw = icontactw;
    }

    public void setIgoal(String igoal) {
        this.igoal = igoal;
    }
}

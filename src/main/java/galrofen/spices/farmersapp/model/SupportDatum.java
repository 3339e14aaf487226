/*
 * Carries one support request between the API and the request lists: seven string fields filled by
 * Gson from their snake_case keys, each with a getter and setter. Every id and flag is a string,
 * so a check such as verify against "1" compares text, not numbers, and a key missing from the
 * reply leaves its field null.
 */
package galrofen.spices.farmersapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One farmer's question (support request) with the answer, its state and the plant photo's file name.
 * user_id is the username of the farmer who asked, verify "1" marks a request shown to the public.
 */
public class SupportDatum {

    @SerializedName("support_id")
    @Expose
    private String supportId;
    /**
     * Read from the JSON key user_id into a field named userid; the annotation, not the field
     * name, must match the server.
     */
    @SerializedName("user_id")
    @Expose
    private String userid;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("verify")
    @Expose
    private String verify;
    /**
     * Read from the JSON key image_url; since it holds a file name, a caller must add a base path
     * before loading it.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getSupportId() {
        return supportId;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}

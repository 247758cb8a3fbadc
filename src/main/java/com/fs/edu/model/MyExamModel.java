/*
 * Sends every exam request made by the exam screens to the shared API: paged listing by template,
 * creating an exam or the next one, starting and submitting, finishing, results, answer analysis,
 * categories and saving answered items. Each method fetches the API from RetrofitClient per call
 * and returns its Observable without subscribing, so the order of calls and any threading are set
 * by the caller. Template ids are Longs, exam ids are Strings and course ids are Strings, so a
 * caller must pass the type each method asks for.
 */
package com.fs.edu.model;

import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.ExamAnalysisResponse;
import com.fs.edu.bean.ExamCategoryResponse;
import com.fs.edu.bean.ExamDoItemParamEntity;
import com.fs.edu.bean.ExamFinishParamEntity;
import com.fs.edu.bean.ExamListResponse;
import com.fs.edu.bean.ExamPagerResponse;
import com.fs.edu.bean.ExamResponse;
import com.fs.edu.bean.ExamResultResponse;
import com.fs.edu.bean.ExamStartResponse;
import com.fs.edu.bean.ExamStartSubmitParamEntity;
import com.fs.edu.bean.UserResponse;
import com.fs.edu.contract.MyExamContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyExamModel implements MyExamContract.Model {

    @Override
    public Observable<ExamPagerResponse> getExamList(Long templateId, Integer page, Integer pageSize) {
        // templateId comes first, then page and pageSize.
        return RetrofitClient.getInstance().getApi().getExamList(templateId,page,pageSize);
    }

    @Override
    public Observable<ExamResponse> createExam(Long templateId) {
        // createNextExam below takes the same Long templateId and returns the same ExamResponse
        // type, so callers tell them apart only by which method they choose.
        return RetrofitClient.getInstance().getApi().createExam(templateId);
    }

    @Override
    public Observable<ExamResponse> courseGenGetUserExam(String courseId, String kType) {
        return RetrofitClient.getInstance().getApi().courseGenGetUserExam(courseId,kType);
    }

    @Override
    public Observable<ExamStartResponse> startExam(String examId) {
        // startExam and startSubmitExam both return ExamStartResponse; this one sends only the
        // examId string, the other a full param object.
        return RetrofitClient.getInstance().getApi().startExam(examId);
    }

    @Override
    public Observable<ExamStartResponse> startSubmitExam(ExamStartSubmitParamEntity param) {
        return RetrofitClient.getInstance().getApi().startSubmitExam(param);
    }

    @Override
    public Observable<UserResponse> getUserInfo() {
        return RetrofitClient.getInstance().getApi().getUserInfo();
    }

    @Override
    public Observable<ExamResponse> examApplyForExam(Long id) {
        // The id here is a Long, while startExam and getExamResult take the exam id as a String.
        return RetrofitClient.getInstance().getApi().examApplyForExam(id);
    }

    @Override
    public Observable<BaseEntity> finishExam(ExamFinishParamEntity param) {
        // The finish reply is only a BaseEntity; the score is read separately through
        // getExamResult.
        return RetrofitClient.getInstance().getApi().finishExam(param);
    }

    @Override
    public Observable<ExamResultResponse> getExamResult(String examId) {
        return RetrofitClient.getInstance().getApi().getExamResult(examId);
    }

    @Override
    public Observable<ExamListResponse> getMyExamList(HashMap<String,Object> map) {
        // The map is forwarded as it is; its keys and values are chosen by the caller and no key
        // is added or checked here.
        return RetrofitClient.getInstance().getApi().getMyExamList(map);
    }

    @Override
    public Observable<ExamListResponse> getMyCourseStudyExamList(HashMap<String, Object> map) {
        // Same pass-through of a caller-built map as getMyExamList, but to the course study exam
        // list.
        return RetrofitClient.getInstance().getApi().getMyCourseStudyExamList(map);
    }

    @Override
    public Observable<ExamAnalysisResponse> getExamResultItems(String examId) {
        // Returns all result items, while getExamResultErrorItems returns the same
        // ExamAnalysisResponse type for the wrong ones, both keyed by the String examId.
        return RetrofitClient.getInstance().getApi().getExamResultItems(examId);
    }

    @Override
    public Observable<ExamAnalysisResponse> getExamResultErrorItems(String examId) {
        return RetrofitClient.getInstance().getApi().getExamResultErrorItems(examId);
    }

    @Override
    public Observable<ExamCategoryResponse> getExamCate() {
        // Takes no argument, so the whole category list is fetched on each call.
        return RetrofitClient.getInstance().getApi().getExamCate();
    }

    @Override
    public Observable<BaseEntity> doItems(ExamDoItemParamEntity param) {
        // The answered items travel inside ExamDoItemParamEntity, and only a BaseEntity comes
        // back.
        return RetrofitClient.getInstance().getApi().doItems(param);
    }

    @Override
    public Observable<ExamResponse> createNextExam(Long templateId) {
        return RetrofitClient.getInstance().getApi().createNextExam(templateId);
    }
}

/*
 * Lists the user's course study log page by page and sends the join request for a live period,
 * both through the shared API.
 */
package com.fs.edu.model;

import com.fs.edu.bean.BaseEntity;
import com.fs.edu.bean.MyCourseStudyLogResponse;
import com.fs.edu.contract.MyCourseStudyLogContract;
import com.fs.edu.net.RetrofitClient;

import io.reactivex.Observable;

public class MyCourseStudyLogModel implements MyCourseStudyLogContract.Model {

    @Override
    public Observable<MyCourseStudyLogResponse> getMyCourseStudyLogList(Integer page, Integer pageSize) {
        // page and pageSize are forwarded unchecked in that order.
        return RetrofitClient.getInstance().getApi().getMyCourseStudyLogList(page,pageSize);
    }

    @Override
    public Observable<BaseEntity> joinLivePeriod(Long id) {
        // The period id is a boxed Long and the reply is just a BaseEntity.
        return RetrofitClient.getInstance().getApi().joinLivePeriod(id);
    }
}

package com.tellerel.kers.api

import com.tellerel.kers.model.GroupRequest
import com.tellerel.kers.model.GroupResponce
import com.tellerel.kers.model.HistoryRequest
import com.tellerel.kers.model.HistoryResponce
import com.tellerel.kers.model.RechargeRequest
import com.tellerel.kers.model.RechargeResponce
import com.tellerel.kers.model.TaskRequest
import com.tellerel.kers.rest.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("groups")
    fun getGroups(@Body request: GroupRequest): ApiCall<GroupResponce>

    @POST("history")
    fun getHistory(@Body request: HistoryRequest): ApiCall<HistoryResponce>

    @POST("recharge")
    fun recharge(@Body request: RechargeRequest): ApiCall<RechargeResponce>

    /** The task message of the recharge screen. */
    @POST("task")
    fun fetchTask(@Body request: TaskRequest): ApiCall<RechargeResponce>
}

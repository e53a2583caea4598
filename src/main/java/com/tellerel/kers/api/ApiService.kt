/*
 * Describes the server calls for Retrofit: each method POSTs its request object as the JSON body
 * to a path resolved against the base URL and returns a Call that runs only when executed or
 * enqueued. fetchTask and recharge answer with the same RechargeResponce type, so their callbacks
 * read the same fields, such as msg.
 */
package com.tellerel.kers.api

import com.tellerel.kers.model.GroupRequest
import com.tellerel.kers.model.GroupResponce
import com.tellerel.kers.model.HistoryRequest
import com.tellerel.kers.model.HistoryResponce
import com.tellerel.kers.model.RechargeRequest
import com.tellerel.kers.model.RechargeResponce
import com.tellerel.kers.model.TaskRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiService {
    @POST("groups")
    fun getGroups(@Body request: GroupRequest): Call<GroupResponce>

    @POST("history")
    fun getHistory(@Body request: HistoryRequest): Call<HistoryResponce>

    @POST("recharge")
    fun recharge(@Body request: RechargeRequest): Call<RechargeResponce>

    /** The task message of the recharge screen. */
    @POST("task")
    fun fetchTask(@Body request: TaskRequest): Call<RechargeResponce>
}

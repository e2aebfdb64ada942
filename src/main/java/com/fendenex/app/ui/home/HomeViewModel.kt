/*
 * Home screen view model that calls the rate-limiter and IMEI-check repository endpoints, and
 * validates or extracts IMEI strings. Each network call runs inside request, and its response is
 * passed to the completion callback on the main thread. Validation checks the raw length first,
 * then trims the string and requires that only digits remain.
 */
package com.fendenex.app.ui.home

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import app.common.data.model.puplic_imeicheck.ImeiCheckResponse
import app.common.data.model.rate_limiter.RateLimiterResponse
import app.common.presentation.ui.vm.AppViewModel

class HomeViewModel(dataManager: Repos) : AppViewModel(dataManager) {
/**
 * The trial counter lives only in this view model. Callers read and write it, and nothing here
 * increments or limits it.
 */
private var numOfTrials=0
    fun getNumOfTrials() = numOfTrials
    fun setNumOfTrials(value: Int) { numOfTrials = value }
    fun RateLimiter(completion: (RateLimiterResponse) -> Unit) {

        request {
            val reponse: RateLimiterResponse = dm.repo.RateLimiter()
            onMainThread {
                completion.invoke(reponse)

            }
        }

    }
    fun CheckImei(request: ImeiCheckRequest,completion: (ImeiCheckResponse) -> Unit) {

        request {
            val reponse: ImeiCheckResponse = dm.repo.CheckImei(request=request)
            onMainThread {
                completion.invoke(reponse)

            }
        }

    }
    // Optional entries (null) are skipped; every given entry must be a valid IMEI
    fun allEntriesAreValied(imei1:String,imei2:String?,imei3:String?,imei4:String?):Boolean{
        if (!validateImei(imei1)){
            return false
        }
        if (imei2!= null && !validateImei(imei2)){
            return false
        }
        if (imei3!= null && !validateImei(imei3)){
            return false
        }
        return imei4 == null || validateImei(imei4)
    }
     /**
      * Length is checked before trimming, so padding counts. For example, "1234567890123 " is 14
      * characters long and passes, although only 13 digits remain after trimming.
      */
     private fun validateImei(imei: String): Boolean {
        return if (imei.length in 14..16) {
            if (isNumberAccurate(imei.trim())) {
                true
            } else {
                false
            }
        } else {
            false
        }

    }
    // Digits with at most one decimal point
    private  fun isNumber(input: String): Boolean {

        var flag = true
        var dotCount = 0
        for (char in input){
            flag = if (char in '0'..'9'){
                true
            }else if (char == '.'){
                // The post-increment compares the old count, so the first dot passes and a second
                // one fails, as in "1.2.3".
                dotCount++ < 1
            }else{
                false
            }
            if (!flag){
                break
            }
        }
        return flag
    }
    /**
     * True only for a non-empty string in which every character satisfies isDigit.
     */
    private  fun isNumberAccurate(input: String):Boolean{
        return !(input.isNullOrEmpty() || !input.all { it.isDigit() })

    }
    // Returns the first longest run of 14 to 16 digits, or "false" when there is none
    fun extractLongestDigits(input: String): String {
        // The match is greedy and capped at 16 digits, so a 20-digit run yields its first 16
        // digits, and the remaining 4 are too short to match.
        val regex = """\d{14,16}""".toRegex()

        val resultLongest = regex.findAll(input).maxByOrNull { it.value.length }


        return resultLongest?.value ?: "false"
    }

}

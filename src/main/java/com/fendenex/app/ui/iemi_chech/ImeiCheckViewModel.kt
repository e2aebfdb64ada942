/*
 * Checks candidate IMEI strings and pulls IMEI-length digit runs out of free text, then sends an
 * ImeiCheckRequest to the repository and passes the ImeiCheckResponse to a callback.
 * allEntriesAreValied runs each entry through validateImei, which checks the length first and only
 * then checks for digits only.
 */
package com.fendenex.app.ui.iemi_chech

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import app.common.data.model.puplic_imeicheck.ImeiCheckResponse
import app.common.presentation.ui.vm.AppViewModel

class ImeiCheckViewModel(dataManager: Repos) : AppViewModel(dataManager) {
    var numOfTrials: Long = 1
    var deviceImeiCount: Int = 1

    /**
     * Stops at the first invalid entry, so an empty list returns true because no entry fails.
     */
    fun allEntriesAreValied(imeis: List<String>): Boolean {
        imeis.forEach {
            if(!validateImei(it)) return false
        }
        return true
    }

    private fun validateImei(imei: String): Boolean {
        // Length is measured before trimming, so a 14-digit value with two trailing spaces (16
        // characters) passes here and is then checked trimmed.
        if(imei.length < 14 || imei.length > 16) return false //do not bother if the length is invalid
        if (!isNumberAccurate(imei.trim())) return false
        return true
    }

    private fun isNumber(input: String): Boolean {
        val validCharacters = '0'..'9'
        var hasDot = false
        for (char in input) {
            if (char !in validCharacters && !(char == '.' && !hasDot)) {
                return false
            }
            if (char == '.') {
                hasDot = true
            }
        }
        return true
    }

    /**
     * Rejects an empty string and any string with a non-digit character.
     */
    private fun isNumberAccurate(input: String): Boolean {
        if (input.isNullOrEmpty()) {
            return false
        }
        for (i in input.indices) {
            if (!Character.isDigit(input[i])) {
                return false
            }
        }
        return true
    }

    fun extractLongestDigits(input: String): String {
        val regex = Regex("\\d{14,16}")
        val matches = regex.findAll(input)

        // Greedy matching takes up to 16 digits, so a 20-digit run yields its first 16 and its
        // last 4 match nothing. With no match the literal string "false" is returned, not null.
        return matches.maxByOrNull { it.value.length }?.value ?: "false"
    }

    fun getImeiCount(request: ImeiCheckRequest, completion: (response: ImeiCheckResponse) -> Unit) {
        request {
            val response = dm.repo.getImeiCount(request)
            // The response goes to the callback through onMainThread, not directly from inside the
            // request block.
            onMainThread {
                completion(response)
            }
        }
    }
}

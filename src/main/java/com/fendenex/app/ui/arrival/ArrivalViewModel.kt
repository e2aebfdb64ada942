/*
 * Checks IMEI strings locally and passes IMEI, upload-URL and exemption calls to the repository
 * behind dm. allEntriesAreValied runs validateImei on each entry, which checks the length first
 * and then requires every character to be a digit. extractLongestDigits picks the longest run of
 * 14 to 16 digits out of free text. Each network method makes its repository call inside the
 * inherited request helper and hands the result to the caller's callback through onMainThread.
 */
package com.fendenex.app.ui.arrival

import android.util.Log

import app.common.core.thread.onMainThread
import app.common.data.Repos
import app.common.data.model.exemption.ExemptionRequest
import app.common.data.model.puplic_imeicheck.ImeiCheckRequest
import app.common.data.model.puplic_imeicheck.ImeiCheckResponse
import app.common.data.model.upload_attachment.Attachment
import app.common.data.model.upload_attachment.UploadAttachment
import app.common.presentation.ui.vm.AppViewModel

import com.google.gson.Gson
import com.sha.coroutinerequester.RequestOptions

import retrofit2.HttpException

class ArrivalViewModel(dataManager: Repos):AppViewModel(dataManager){

    var deviceImeiCount=2

//this is where i do normal vaiadation first

    fun allEntriesAreValied(imeis: List<String>):Boolean {
        for (i in imeis) {
            if (!validateImei(i)) {
                return false
            }
        }
        return true
    }

    private fun validateImei(s: String): Boolean {
        // Length is measured before trimming, so outer spaces count toward the 14 to 16 limit; "35
        // 1234567890123" has length 16 and passes here, then fails the digit check because of its
        // inner space.
        if(!(s.length in 14..16)){
            return false
        }
        else{
            val withoutWhitespace = s.trim()
            return isNumberAccurate(withoutWhitespace)
        }
    }

    private  fun isNumber(str:String):Boolean
    {
        var dotOccurred = 0
        var returnValue = true

        for (i in str.indices)
        {
            // digits are always accepted, a dot only once
            val isAllowed = str[i] in '0'..'9' || (str[i]=='.' && dotOccurred<1)

            if (str[i] == '.')
                dotOccurred++
            if (!isAllowed)
            {
                returnValue = false
                break
            }
        }

        return returnValue
    }

    private fun isNumberAccurate(input: String): Boolean {
        // An empty input is rejected here, since the loop below would otherwise accept it.
        if (input.isEmpty()) {
            return false
        }
        for (char in input) {
            if (!char.isDigit()) {
                return false
            }
        }
        return true
    }


    fun extractLongestDigits(input: String): String
    {
        // Matching is greedy and matches never overlap, so a run of 20 digits yields only its
        // first 16.
        val regex = "\\d{14,16}".toRegex()

        val matchResult = regex.findAll(input)
        if (!matchResult.iterator().hasNext()){
            // With no match, the result is the literal text "false", not null.
            return "false"
        }

        // Ties keep the earliest match because the comparison is strict; for "a12345678901234
        // b123456789012345" the 15-digit run wins.
        var currentMax=matchResult.first()

        for (match in matchResult){
            if (currentMax.value.length < match.value.length){
                currentMax = match
            }

        }
        return currentMax.value
    }


    // this is where i do network validation
    fun getImeiCount(request:ImeiCheckRequest,completion:(ImeiCheckResponse)->Unit){
        // The repository call runs inside the request block, and only its result is handed to
        // onMainThread for the callback.
        request(
                completion = {
                    val response=dm.repo.getImeiCount(request)
                    onMainThread {
                        completion(response)
                    }
                }
        )
    }


    fun generateUploadUrls(hasStamp:Boolean,passportNum:String,completion:(UploadAttachment)->Unit){

        val attachments=ArrayList<Attachment>()

        val arrival=listOf<String>("Passport","Stamp","Photo")
        val exemption=listOf<String>("Passport","Photo")

        lateinit var attachmentTypes:List<String>

        // The chosen list sets the count: a stamp gives three attachments, no stamp gives two.
        if (hasStamp){
            Log.d("stamp",hasStamp.toString())
            attachmentTypes = arrival
        }
        else attachmentTypes = exemption

        // Attachments are built in list order: Passport, Stamp, Photo with a stamp, or Passport,
        // Photo without. Each carries passportNum as its id.
        for (e in attachmentTypes.indices){
            val at: Attachment?

            if (hasStamp){

                 at= Attachment(
                    id = passportNum,
                    type = arrival[e]
                )

            }
            else{
                at= Attachment(
                    id=passportNum,
                    type = exemption[e]
                )

            }
            attachments.add(at)
        }

        // All attachments go into one UploadAttachment, so a single repository call covers the
        // whole set.
        request(
            completion = {
                val response=dm.repo.generateUploadUrls(UploadAttachment(attachments))
                onMainThread {
                    completion(response)
                }
            }
        )
    }

    fun sendExemptionRequest(request: ExemptionRequest,onError:(ImeiCheckResponse)->Boolean,completion:(ImeiCheckResponse)->Unit){

 request(
            requestOptions = RequestOptions(
                onError = {
                    if (it is HttpException){
                        try {
                            // The HTTP error body is parsed as ImeiCheckResponse, and the caller's
                            // onError result becomes this handler's return value.
                            val rawBody=it.response()?.errorBody()?.string()
                            val parsedBody=Gson().fromJson(rawBody,ImeiCheckResponse::class.java)
                            return@RequestOptions onError(parsedBody)
                        }
                        catch (e:Exception){
                            // A parse failure is printed and falls through to false, the same
                            // result as any error that is not an HttpException.
                            e.printStackTrace()
                        }
                    }
                    false
                }
            ),
                completion = {
                val response=dm.repo.sendExemptionRequest(request)
                onMainThread {
                    completion(response)
                }
            }
        )
    }


}

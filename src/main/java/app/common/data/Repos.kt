/*
 * Groups the two repositories and the shared preferences so they can be passed together.
 */
package app.common.data

import app.common.data.pref.SharedPref
import app.common.data.repo.RefreshRepo
import app.common.data.repo.Repo

class Repos (
    val repo: Repo,
    val refRepo: RefreshRepo,
    val pref: SharedPref
)

/*
 * View model with no logic of its own; passes repositories to AppViewModel.
 */
package com.fendenex.app.ui.splash

import app.common.data.Repos
import app.common.presentation.ui.vm.AppViewModel

class SplashViewModel(repos: Repos) : AppViewModel(repos)

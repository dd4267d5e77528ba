/*
 * An empty Hilt-injectable view model for the splash screen that adds nothing to BaseViewModel.
 */
package com.galnero.phone.itg.clap.findphone.ui.component.splash

import app.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor() : BaseViewModel()

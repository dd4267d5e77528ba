/*
 * Declares an empty splash-screen view model that only inherits BaseViewModel.
 */
package com.ralrito.template.ui.component.splash

import viewmodel.BaseViewModel

class SplashViewModel : BaseViewModel()

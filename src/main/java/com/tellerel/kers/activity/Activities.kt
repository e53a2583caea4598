package com.tellerel.kers.activity

import android.app.Activity

/** The login screen, started when the server no longer knows the session; its form is not part of this code. */
class LoginActivity : Activity()

/** The screen that runs a started task; its content is not part of this code. */
class CrackersAct : Activity()

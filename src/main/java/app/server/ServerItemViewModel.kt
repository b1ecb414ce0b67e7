package app.server

import app.base.ActionViewModel

/** The settings screen: its items post their event codes. */
class ServerItemViewModel : ActionViewModel()

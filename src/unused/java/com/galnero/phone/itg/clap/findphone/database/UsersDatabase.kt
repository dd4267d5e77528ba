/*
 * Declares an abstract, empty subclass of BaseDatabase that adds no members of its own.
 */
package com.galnero.phone.itg.clap.findphone.database

import app.invalidation.BaseDatabase

abstract class UsersDatabase : BaseDatabase() {

}

/*
 * Empty class that declares no fields or methods.
 */
package com.torvinor.bauhinia.db.model

class Conversation

/*
 * Marker interface that declares no members.
 */
package com.torvinor.bauhinia.db

interface IMessage

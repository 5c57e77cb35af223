package com.zenvetia.calligraphy.base

/** Marks a class that is turned to and from JSON, so that its members keep their names. */
interface IKeepEntity

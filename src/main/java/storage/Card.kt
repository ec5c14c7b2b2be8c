package storage

import app.payments.model.CardEntity

/** The bound cards the tariffs' card picker keeps (CardsRepository). */
data class Card(val cardEntityList: List<CardEntity>)
